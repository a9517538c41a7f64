/*
 * Gives typed access to the two image views of the layout_floating_window layout, whose root is a
 * ConstraintLayout. inflate produces the layout and calls bind. bind finds iv_alert_switch and
 * then iv_order_notify, and throws a NullPointerException naming the first one it cannot find.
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

public final class LayoutFloatingWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAlertSwitch;

  @NonNull
  public final AppCompatImageView ivOrderNotify;

  private LayoutFloatingWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAlertSwitch, @NonNull AppCompatImageView ivOrderNotify) {
    this.rootView = rootView;
    this.ivAlertSwitch = ivAlertSwitch;
    this.ivOrderNotify = ivOrderNotify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view manually returns the layout root itself.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_floating_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view for the message
    // below.
    missingId: {
      id = R.id.iv_alert_switch;
      AppCompatImageView ivAlertSwitch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlertSwitch == null) {
        break missingId;
      }

      id = R.id.iv_order_notify;
      AppCompatImageView ivOrderNotify = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNotify == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's ConstraintLayout root.
      return new LayoutFloatingWindowBinding((ConstraintLayout) rootView, ivAlertSwitch,
          ivOrderNotify);
    }
    // If iv_alert_switch exists but iv_order_notify does not, the message ends in
    // id/iv_order_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
