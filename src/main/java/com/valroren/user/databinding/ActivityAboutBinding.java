/*
 * Wraps the about-screen layout in a typed holder whose view fields are all final and set once.
 * The inflate methods load R.layout.activity_about and pass the resulting view to bind. bind looks
 * up each required child by id, casts it to its widget type and hands everything to the private
 * constructor. A missing child makes bind throw instead of returning a partly filled binding.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final ShadowLayout lOut;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  @NonNull
  public final View vStatusBar;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull ShadowLayout lOut,
      @NonNull ConstraintLayout main, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCurrentVersion, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.ivLeftIcon = ivLeftIcon;
    this.lOut = lOut;
    this.main = main;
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
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflater returns the layout's
    // own root rather than parent; parent, if given, only supplies layout params. A true
    // attachToParent therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if iv_left_icon is found but l_out is not, the break happens with id holding
    // R.id.l_out, and that is the name reported below.
    missingId: {
      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.l_out;
      ShadowLayout lOut = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lOut == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLeftIcon, lOut, main, titleBar,
          tvCurrentVersion, vStatusBar);
    }
    // getResourceName gives the readable "package:type/name" form of the id, so the message names
    // the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
