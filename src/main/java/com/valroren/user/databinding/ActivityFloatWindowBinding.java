/*
 * Holds the views of the float window screen and builds them from R.layout.activity_float_window
 * through plain id lookups. Both inflate overloads end in bind, which looks up each required child
 * in a fixed order. It stops at the first missing child with a NullPointerException that names it.
 * The root must be a ConstraintLayout and is stored both as the returned root and as main.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.view.TitleBar;
import com.valroren.user.R;

public final class ActivityFloatWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFloatWindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn,
      @NonNull ConstraintLayout main, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.main = main;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; the root is then
    // added by hand below. With attachToParent true and a null parent, that addView call throws.
    View root = inflater.inflate(R.layout.activity_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFloatWindowBinding((ConstraintLayout) rootView, ivBtn, main, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
