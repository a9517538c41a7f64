/*
 * Gives typed access to the views of the order submission poster layout: card, tab container, fail
 * container, QR frame and image, avatar, chevrons, and text views for codes, name, phone and tips.
 * Either inflate overload builds the view tree and passes it to bind. Bind resolves each child id
 * in a fixed order and builds the holder only when all twelve are found. The first absent id ends
 * the sequence with a NullPointerException naming that id, so the layout resource must keep these
 * ids and view types.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutOrderSubmissionPosterBinding implements ViewBinding {
  /**
   * The outermost view is not looked up by id; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clTabContainer;

  @NonNull
  public final LinearLayout failContainer;

  @NonNull
  public final FrameLayout flQrContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivChevrons;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvAllianceCode;

  @NonNull
  public final TextView tvDriverCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Typed as AppCompatTextView, so the view with id tv_tips must be of that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvTips;

  private LayoutOrderSubmissionPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clTabContainer,
      @NonNull LinearLayout failContainer, @NonNull FrameLayout flQrContainer,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivChevrons, @NonNull ImageView ivQr,
      @NonNull TextView tvAllianceCode, @NonNull TextView tvDriverCode, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clTabContainer = clTabContainer;
    this.failContainer = failContainer;
    this.flQrContainer = flQrContainer;
    this.ivAvatar = ivAvatar;
    this.ivChevrons = ivChevrons;
    this.ivQr = ivQr;
    this.tvAllianceCode = tvAllianceCode;
    this.tvDriverCode = tvDriverCode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderSubmissionPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the layout params declared on the root
    // in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSubmissionPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent and leaves
    // attaching to the step below; parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_order_submission_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field's type, so a view with the right id but the wrong
   * class raises ClassCastException, not the missing-id error.
   */
  @NonNull
  public static LayoutOrderSubmissionPosterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure message names the missing view.
    int id;
    // A break leaves the block with id holding the failed lookup; the return inside is the only
    // way out on success.
    missingId: {
      id = R.id.cl_card;
      ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cl_tab_container;
      ConstraintLayout clTabContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTabContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      LinearLayout failContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.fl_qr_container;
      FrameLayout flQrContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQrContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_chevrons;
      ImageView ivChevrons = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChevrons == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_alliance_code;
      TextView tvAllianceCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllianceCode == null) {
        break missingId;
      }

      id = R.id.tv_driver_code;
      TextView tvDriverCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after all twelve children were found.
      return new LayoutOrderSubmissionPosterBinding((ConstraintLayout) rootView, clCard,
          clTabContainer, failContainer, flQrContainer, ivAvatar, ivChevrons, ivQr, tvAllianceCode,
          tvDriverCode, tvName, tvPhone, tvTips);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_tips is reported
    // with a name ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
