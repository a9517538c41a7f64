/*
 * Gives typed access to the 21 child views of the activity_certify_driving layout plus its
 * RelativeLayout root. Instances come only from bind, which receives either an existing root or
 * the view inflate has just created. bind checks every required child in a fixed order and throws
 * as soon as one is missing, so a finished binding never holds a null reference. The views mix
 * text and image views with editable fields, a CheckBox and a PinView from the common view
 * package.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.view.PinView;
import com.valroren.login.R;

public final class ActivityCertifyDrivingBinding
  implements ViewBinding
{
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView driverStart;
  @NonNull
  public final TextView drivingBrand;
  @NonNull
  public final TextView drivingColor;
  @NonNull
  public final EditText drivingModel;
  @NonNull
  public final EditText drivingName;
  /**
   * Typed as PinView, so the layout must declare that class under drivingNum, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PinView drivingNum;
  @NonNull
  public final EditText drivingVin;
  /**
   * Found under R.id.isNew; bind casts it to CheckBox, so another widget type with this ID fails
   * at bind time.
   */
  @NonNull
  public final CheckBox isNew;
  @NonNull
  public final ImageView ivCarPerson;
  @NonNull
  public final TextView ivCarPersonUpdate;
  @NonNull
  public final ImageView ivDriving;
  @NonNull
  public final TextView ivDrivingUpdate;
  @NonNull
  public final RelativeLayout rlCarPerson;
  @NonNull
  public final RelativeLayout rlDriving;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tvCarPerson;
  @NonNull
  public final TextView tvProvince;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitle1;
  @NonNull
  public final TextView update;
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Private, so bind is the only way to create a binding. The 22 arguments are positional and many
   * share the TextView or EditText type, so swapping two of them compiles but wires the wrong
   * views.
   */
  private ActivityCertifyDrivingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull TextView driverStart, @NonNull TextView drivingBrand, @NonNull TextView drivingColor, @NonNull EditText drivingModel, @NonNull EditText drivingName, @NonNull PinView drivingNum, @NonNull EditText drivingVin, @NonNull CheckBox isNew, @NonNull ImageView ivCarPerson, @NonNull TextView ivCarPersonUpdate, @NonNull ImageView ivDriving, @NonNull TextView ivDrivingUpdate, @NonNull RelativeLayout rlCarPerson, @NonNull RelativeLayout rlDriving, @NonNull TextView tv, @NonNull TextView tvCarPerson, @NonNull TextView tvProvince, @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView update)
  {
    this.rootView = rootView;
    this.back = back;
    this.driverStart = driverStart;
    this.drivingBrand = drivingBrand;
    this.drivingColor = drivingColor;
    this.drivingModel = drivingModel;
    this.drivingName = drivingName;
    this.drivingNum = drivingNum;
    this.drivingVin = drivingVin;
    this.isNew = isNew;
    this.ivCarPerson = ivCarPerson;
    this.ivCarPersonUpdate = ivCarPersonUpdate;
    this.ivDriving = ivDriving;
    this.ivDrivingUpdate = ivDrivingUpdate;
    this.rlCarPerson = rlCarPerson;
    this.rlDriving = rlDriving;
    this.tv = tv;
    this.tvCarPerson = tvCarPerson;
    this.tvProvince = tvProvince;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.update = update;
  }
  
  /**
   * Looks up the 21 children one by one, each lookup nested inside the success of the previous
   * one. id always holds the ID of the last lookup tried, so when one comes back null, control
   * drops straight to the throw with that ID. For example, if every view through driving_vin is
   * found but isNew is missing, id equals R.id.isNew and the message names that resource.
   */
  @NonNull
  public static ActivityCertifyDrivingBinding bind(@NonNull View view)
  {
    // Lookups run in a fixed order, which also decides which view is reported when several are
    // absent: only the first missing one in this order appears in the message.
    int id = R.id.back;
    ImageView back = (ImageView)ViewBindings.findChildViewById(view, id);
    if (back != null)
    {
      id = R.id.driver_start;
      TextView driverStart = (TextView)ViewBindings.findChildViewById(view, id);
      if (driverStart != null)
      {
        id = R.id.driving_brand;
        TextView drivingBrand = (TextView)ViewBindings.findChildViewById(view, id);
        if (drivingBrand != null)
        {
          id = R.id.driving_color;
          TextView drivingColor = (TextView)ViewBindings.findChildViewById(view, id);
          if (drivingColor != null)
          {
            id = R.id.driving_model;
            EditText drivingModel = (EditText)ViewBindings.findChildViewById(view, id);
            if (drivingModel != null)
            {
              id = R.id.driving_name;
              EditText drivingName = (EditText)ViewBindings.findChildViewById(view, id);
              if (drivingName != null)
              {
                id = R.id.drivingNum;
                // The cast to PinView happens before the null check, which is harmless because a
                // null reference casts without error.
                PinView drivingNum = (PinView)ViewBindings.findChildViewById(view, id);
                if (drivingNum != null)
                {
                  id = R.id.driving_vin;
                  EditText drivingVin = (EditText)ViewBindings.findChildViewById(view, id);
                  if (drivingVin != null)
                  {
                    id = R.id.isNew;
                    CheckBox isNew = (CheckBox)ViewBindings.findChildViewById(view, id);
                    if (isNew != null)
                    {
                      id = R.id.ivCarPerson;
                      ImageView ivCarPerson = (ImageView)ViewBindings.findChildViewById(view, id);
                      if (ivCarPerson != null)
                      {
                        id = R.id.ivCarPersonUpdate;
                        TextView ivCarPersonUpdate = (TextView)ViewBindings.findChildViewById(view, id);
                        if (ivCarPersonUpdate != null)
                        {
                          id = R.id.ivDriving;
                          ImageView ivDriving = (ImageView)ViewBindings.findChildViewById(view, id);
                          if (ivDriving != null)
                          {
                            id = R.id.ivDrivingUpdate;
                            TextView ivDrivingUpdate = (TextView)ViewBindings.findChildViewById(view, id);
                            if (ivDrivingUpdate != null)
                            {
                              id = R.id.rl_car_person;
                              RelativeLayout rlCarPerson = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                              if (rlCarPerson != null)
                              {
                                id = R.id.rl_driving;
                                RelativeLayout rlDriving = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                if (rlDriving != null)
                                {
                                  id = R.id.tv;
                                  TextView tv = (TextView)ViewBindings.findChildViewById(view, id);
                                  if (tv != null)
                                  {
                                    id = R.id.tv_car_person;
                                    TextView tvCarPerson = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (tvCarPerson != null)
                                    {
                                      id = R.id.tvProvince;
                                      TextView tvProvince = (TextView)ViewBindings.findChildViewById(view, id);
                                      if (tvProvince != null)
                                      {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (tvTitle != null)
                                        {
                                          id = R.id.tv_title1;
                                          TextView tvTitle1 = (TextView)ViewBindings.findChildViewById(view, id);
                                          if (tvTitle1 != null)
                                          {
                                            id = R.id.update;
                                            TextView update = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (update != null) {
                                              // All children were found; the root itself is cast
                                              // to RelativeLayout without a check, so a layout
                                              // with another root type throws ClassCastException
                                              // here.
                                              return new ActivityCertifyDrivingBinding((RelativeLayout)view, back, driverStart, drivingBrand, drivingColor, drivingModel, drivingName, drivingNum, drivingVin, isNew, ivCarPerson, ivCarPersonUpdate, ivDriving, ivDrivingUpdate, rlCarPerson, rlDriving, tv, tvCarPerson, tvProvince, tvTitle, tvTitle1, update);
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a null lookup. getResourceName converts id to its full resource name and
    // would itself throw Resources.NotFoundException if the ID were unknown to the view's
    // resources.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Convenience form with no parent and no attachment; the root's XML layout parameters are not
   * applied because inflation has no container to generate them from.
   */
  @NonNull
  public static ActivityCertifyDrivingBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflates with attachToRoot false, so the returned View is the layout root that bind expects.
   * The view is attached by hand only when attachToParent is true.
   */
  @NonNull
  public static ActivityCertifyDrivingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.activity_certify_driving, group, false);
    if (attachToParent) {
      // Requires a non-null group when attachToParent is true; a null group here throws
      // NullPointerException before bind runs.
      group.addView(view);
    }
    return bind(view);
  }
  
  /**
   * Returns the view bind was given, already typed as RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public final RelativeLayout getRoot()
  {
    return rootView;
  }
}
