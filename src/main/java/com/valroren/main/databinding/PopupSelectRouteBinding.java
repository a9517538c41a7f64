/*
 * Gives typed access to the popup_select_route layout, whose ConstraintLayout root holds one
 * required AppCompatImageView, ivRoute. The inflate overloads inflate the layout and hand the view
 * to bind, which resolves ivRoute and builds the instance.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class PopupSelectRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRoute;

  private PopupSelectRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRoute) {
    this.rootView = rootView;
    this.ivRoute = ivRoute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_select_route, parent, false);
    // Attaching is done here rather than by inflate, so the view is added to parent exactly once.
    // Parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_route;
      AppCompatImageView ivRoute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new PopupSelectRouteBinding((ConstraintLayout) rootView, ivRoute);
    }
    // Reached only when ivRoute was not found. getResourceName turns the stored ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
