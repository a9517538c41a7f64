/*
 * Binds the phone-change layout's twelve child views to typed final fields. inflate loads
 * R.layout.activity_change_phone and passes the root to bind, which finds each child by id in a
 * fixed order and casts it. Only if every child is present does it build the binding, and it keeps
 * the root only as rootView. A missing child ends in a NullPointerException that names the
 * resource id.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.user.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the about binding, no second field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clPhoneNew;

  @NonNull
  public final ConstraintLayout clPhoneOld;

  /**
   * A plain EditText, while the two phone fields are ClearEditText; the cast in bind must match
   * whichever class the layout declares under et_code.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ClearEditText etPhoneNew;

  @NonNull
  public final ClearEditText etPhoneOld;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvChange;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView tvGet;

  @NonNull
  public final TextView tvPhoneNew;

  @NonNull
  public final TextView tvPhoneOld;

  /**
   * Adjacent parameters repeat types (three ConstraintLayout, two ClearEditText, TextView pairs),
   * so order mistakes in the call from bind compile silently.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCode, @NonNull ConstraintLayout clPhoneNew,
      @NonNull ConstraintLayout clPhoneOld, @NonNull EditText etCode,
      @NonNull ClearEditText etPhoneNew, @NonNull ClearEditText etPhoneOld,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvChange, @NonNull TextView tvCode,
      @NonNull AppCompatTextView tvGet, @NonNull TextView tvPhoneNew, @NonNull TextView tvPhoneOld) {
    this.rootView = rootView;
    this.clCode = clCode;
    this.clPhoneNew = clPhoneNew;
    this.clPhoneOld = clPhoneOld;
    this.etCode = etCode;
    this.etPhoneNew = etPhoneNew;
    this.etPhoneOld = etPhoneOld;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
    this.tvCode = tvCode;
    this.tvGet = tvGet;
    this.tvPhoneNew = tvPhoneNew;
    this.tvPhoneOld = tvPhoneOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself; a true
    // attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id on the failing view; e.g. with
    // cl_code present but cl_phone_new absent, the message reports cl_phone_new even if later
    // views are missing too.
    missingId: {
      id = R.id.cl_code;
      ConstraintLayout clCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCode == null) {
        break missingId;
      }

      id = R.id.cl_phone_new;
      ConstraintLayout clPhoneNew = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNew == null) {
        break missingId;
      }

      id = R.id.cl_phone_old;
      ConstraintLayout clPhoneOld = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPhoneOld == null) {
        break missingId;
      }

      id = R.id.et_code;
      // A view of another class under this id throws ClassCastException here instead of the
      // missing-view exception.
      EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_new;
      ClearEditText etPhoneNew = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNew == null) {
        break missingId;
      }

      id = R.id.et_phone_old;
      ClearEditText etPhoneOld = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneOld == null) {
        break missingId;
      }

      // Uses title_bar, the same id as the bank-edit layout but not the about layout's titleBar.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change;
      AppCompatTextView tvChange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get;
      AppCompatTextView tvGet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_phone_new;
      TextView tvPhoneNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNew == null) {
        break missingId;
      }

      id = R.id.tv_phone_old;
      TextView tvPhoneOld = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneOld == null) {
        break missingId;
      }

      // The root cast runs only after all twelve children are found, so a wrong root type is
      // reported after any missing-view error.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, clCode, clPhoneNew,
          clPhoneOld, etCode, etPhoneNew, etPhoneOld, titleBar, tvChange, tvCode, tvGet,
          tvPhoneNew, tvPhoneOld);
    }
    // The resource name replaces the raw integer id, so the exception points at the XML id to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
