/*
 * Holds direct references to the views of the activity_certify_driver layout, so callers need no
 * lookups by ID. A binding is built only through bind, either on an existing root view or after
 * inflate creates one. bind looks up each required child and throws if any is absent, so a
 * finished binding holds no null reference. getRoot hands back the outer RelativeLayout, which is
 * the same view passed to bind.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.login.R;

public final class ActivityCertifyDriverBinding
  implements ViewBinding
{
  @NonNull
  public final ImageView back;
  @NonNull
  public final TextView driverEnd;
  @NonNull
  public final EditText driverNumber;
  @NonNull
  public final TextView driverStart;
  @NonNull
  public final ImageView ivDriver;
  @NonNull
  public final TextView ivDriverUpdate;
  @NonNull
  public final RelativeLayout rlDriver;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitle1;
  @NonNull
  public final TextView update;
  /**
   * The view given to bind; the cast in bind assumes the layout root is a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Private, so every instance comes from bind. Many parameters share the TextView type, so
   * swapping two of them in the call from bind compiles but wires the wrong views.
   */
  private ActivityCertifyDriverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull TextView driverEnd, @NonNull EditText driverNumber, @NonNull TextView driverStart, @NonNull ImageView ivDriver, @NonNull TextView ivDriverUpdate, @NonNull RelativeLayout rlDriver, @NonNull TextView tv, @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView update)
  {
    this.rootView = rootView;
    this.back = back;
    this.driverEnd = driverEnd;
    this.driverNumber = driverNumber;
    this.driverStart = driverStart;
    this.ivDriver = ivDriver;
    this.ivDriverUpdate = ivDriverUpdate;
    this.rlDriver = rlDriver;
    this.tv = tv;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.update = update;
  }
  
  /**
   * Looks up each child by ID in a fixed order, with one nested null check per view. At the first
   * missing view, id still holds that view's ID and control falls through to the throw. For
   * example, if back and driver_end are found but driver_number is not, id equals
   * R.id.driver_number and the exception names that resource.
   */
  @NonNull
  public static ActivityCertifyDriverBinding bind(@NonNull View view)
  {
    // id is reassigned before each lookup so that, whenever a lookup fails, it identifies the view
    // that was missing.
    int id = R.id.back;
    ImageView back = (ImageView)ViewBindings.findChildViewById(view, id);
    if (back != null)
    {
      id = R.id.driver_end;
      TextView driverEnd = (TextView)ViewBindings.findChildViewById(view, id);
      if (driverEnd != null)
      {
        id = R.id.driver_number;
        EditText driverNumber = (EditText)ViewBindings.findChildViewById(view, id);
        if (driverNumber != null)
        {
          id = R.id.driver_start;
          TextView driverStart = (TextView)ViewBindings.findChildViewById(view, id);
          if (driverStart != null)
          {
            id = R.id.ivDriver;
            ImageView ivDriver = (ImageView)ViewBindings.findChildViewById(view, id);
            if (ivDriver != null)
            {
              id = R.id.ivDriverUpdate;
              TextView ivDriverUpdate = (TextView)ViewBindings.findChildViewById(view, id);
              if (ivDriverUpdate != null)
              {
                id = R.id.rl_driver;
                RelativeLayout rlDriver = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                if (rlDriver != null)
                {
                  id = R.id.tv;
                  TextView tv = (TextView)ViewBindings.findChildViewById(view, id);
                  if (tv != null)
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
                          // Reached only when all eleven children exist; the root is cast to
                          // RelativeLayout without a check, so a layout with another root type
                          // throws ClassCastException here.
                          return new ActivityCertifyDriverBinding((RelativeLayout)view, back, driverEnd, driverNumber, driverStart, ivDriver, ivDriverUpdate, rlDriver, tv, tvTitle, tvTitle1, update);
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
    // Reached only after a null lookup; getResourceName turns the integer ID into a readable name
    // for the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Inflates with no parent, so the root's XML layout parameters have no container to be resolved
   * against.
   */
  @NonNull
  public static ActivityCertifyDriverBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  /**
   * Always inflates with attachToRoot false and adds the view itself when asked, so bind always
   * receives the layout's own root rather than the parent. The group still supplies layout
   * parameters during inflation.
   */
  @NonNull
  public static ActivityCertifyDriverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.activity_certify_driver, group, false);
    // When attachToParent is true, group must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      group.addView(view);
    }
    return bind(view);
  }
  
  /**
   * Returns the RelativeLayout that bind received, typed more narrowly than the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public final RelativeLayout getRoot()
  {
    return rootView;
  }
}
