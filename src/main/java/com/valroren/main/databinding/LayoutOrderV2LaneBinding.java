/*
 * Wraps a layout whose root is a DriveWayView and which has no other bound views, so getRoot is
 * its only accessor. The inflate overloads build the view tree and pass it to bind. Bind rejects
 * null with a NullPointerException labelled rootView and otherwise casts the view, so a root of
 * another class fails with ClassCastException.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.view.DriveWayView;
import com.valroren.main.R;

public final class LayoutOrderV2LaneBinding implements ViewBinding {
  @NonNull
  private final DriveWayView rootView;

  private LayoutOrderV2LaneBinding(@NonNull DriveWayView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DriveWayView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderV2LaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderV2LaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_order_v2_lane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderV2LaneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutOrderV2LaneBinding((DriveWayView) rootView);
  }
}
