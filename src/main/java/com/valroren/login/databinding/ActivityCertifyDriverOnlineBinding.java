/*
 * Gives typed access to the eleven child views of the activity_certify_driver_online layout and to
 * its RelativeLayout root. The only way to get an instance is bind, called directly on an existing
 * root or through inflate right after the layout is created. bind fails fast with a
 * NullPointerException naming the first child it cannot find, so callers never see a partly filled
 * binding. getRoot returns the same root view that bind was given.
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

public final class ActivityCertifyDriverOnlineBinding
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
  public final ImageView ivDriverOnline;
  @NonNull
  public final TextView ivDriverOnlineUpdate;
  @NonNull
  public final RelativeLayout rlDriverOnline;
  @NonNull
  public final TextView tv;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitle1;
  @NonNull
  public final TextView update;
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  /**
   * Private constructor, reachable only from bind. Arguments are positional and several share the
   * TextView type, so their order must match the call in bind exactly.
   */
  private ActivityCertifyDriverOnlineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull TextView driverEnd, @NonNull EditText driverNumber, @NonNull TextView driverStart, @NonNull ImageView ivDriverOnline, @NonNull TextView ivDriverOnlineUpdate, @NonNull RelativeLayout rlDriverOnline, @NonNull TextView tv, @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView update)
  {
    this.rootView = rootView;
    this.back = back;
    this.driverEnd = driverEnd;
    this.driverNumber = driverNumber;
    this.driverStart = driverStart;
    this.ivDriverOnline = ivDriverOnline;
    this.ivDriverOnlineUpdate = ivDriverOnlineUpdate;
    this.rlDriverOnline = rlDriverOnline;
    this.tv = tv;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.update = update;
  }
  
  /**
   * Searches for each required child in a fixed order. Each lookup is nested inside the success of
   * the previous one, and id always holds the ID of the latest attempt. For example, if everything
   * up to driver_start is found but ivDriverOnline is missing, control leaves the nesting with id
   * equal to R.id.ivDriverOnline, and that name appears in the exception.
   */
  @NonNull
  public static ActivityCertifyDriverOnlineBinding bind(@NonNull View view)
  {
    // The order of these lookups also decides which view is reported when several are absent: only
    // the first one in this sequence is named.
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
            // Cast to ImageView before the null check; a null result casts without error, but a
            // view of another type with this ID throws ClassCastException.
            id = R.id.ivDriverOnline;
            ImageView ivDriverOnline = (ImageView)ViewBindings.findChildViewById(view, id);
            if (ivDriverOnline != null)
            {
              id = R.id.ivDriverOnlineUpdate;
              TextView ivDriverOnlineUpdate = (TextView)ViewBindings.findChildViewById(view, id);
              if (ivDriverOnlineUpdate != null)
              {
                id = R.id.rl_driver_online;
                RelativeLayout rlDriverOnline = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                if (rlDriverOnline != null)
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
                          // All children are present here; the unchecked cast of the root requires
                          // the layout to use a RelativeLayout as its outermost view.
                          return new ActivityCertifyDriverOnlineBinding((RelativeLayout)view, back, driverEnd, driverNumber, driverStart, ivDriverOnline, ivDriverOnlineUpdate, rlDriverOnline, tv, tvTitle, tvTitle1, update);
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
    // Reached only after a failed lookup. getResourceName throws Resources.NotFoundException if id
    // is unknown to the view's resources.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Convenience form with no parent; it needs no group because attachToParent is false.
   */
  @NonNull
  public static ActivityCertifyDriverOnlineBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  /**
   * Inflates with attachToRoot false, so the returned View is the layout root that bind expects,
   * not the parent group. The view is attached by hand only when requested.
   */
  @NonNull
  public static ActivityCertifyDriverOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.activity_certify_driver_online, group, false);
    // A null group combined with attachToParent true throws NullPointerException here, before bind
    // is reached.
    if (attachToParent) {
      group.addView(view);
    }
    return bind(view);
  }
  
  /**
   * Returns the root already typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public final RelativeLayout getRoot()
  {
    return rootView;
  }
}
