/*
 * Holds the views of the log-off screen and builds them from R.layout.activity_log_off through
 * plain id lookups. inflate passes its result to bind, which checks five required children in a
 * set order (iv_img, sl_logoff, titleBar, tv_current_version, v_status_bar). Only the first
 * missing one is reported, by resource name, in a NullPointerException. The root is cast to
 * ConstraintLayout and kept both as the returned root and as main, so a layout with another root
 * type fails with ClassCastException.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.TitleBar;
import com.valroren.user.R;

public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ShadowLayout slLogoff;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final View vStatusBar;

  private ActivityLogOffBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImg, @NonNull ConstraintLayout main,
      @NonNull ShadowLayout slLogoff, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.main = main;
    this.slLogoff = slLogoff;
    this.titleBar = titleBar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there are no parent layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the addView below is the only place the
    // root gets attached. With attachToParent true, a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // main is not looked up; the root view itself is reused for it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.sl_logoff;
      ShadowLayout slLogoff = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slLogoff == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      AppCompatTextView tvCurrentVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      return new ActivityLogOffBinding((ConstraintLayout) rootView, ivImg, main, slLogoff,
          titleBar, tvCurrentVersion, vStatusBar);
    }
    // Reached only through a break. getResourceName turns the saved id into the full resource name
    // for the message. For example, if only sl_logoff is absent, the message ends with a name
    // whose entry part is id/sl_logoff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
