/*
 * Turns the dialog_logoff layout into a set of typed view fields, all under a RelativeLayout root.
 * These are the title, message, confirm and cancel texts, two ShadowLayout buttons, an image, a
 * progress bar with its RelativeLayout container and duration text, and two LinearLayouts. inflate
 * creates the tree from the layout resource and defers to bind, which resolves twelve ids in
 * sequence and feeds them to the private constructor. Because bind stops and throws at the first
 * id it cannot find, no instance with a null field can exist, and each field can be read without
 * checks.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.R;

public final class DialogLogoffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnTwoLayout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout lBg;

  /**
   * A RelativeLayout container, distinct from the ProgressBar in progress; both must exist for
   * bind to succeed.
   */
  @NonNull
  public final RelativeLayout lProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ShadowLayout slCancel;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  @NonNull
  public final TextView tvDialogMessageTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching is requested, so inflate returns the layout
    // root rather than the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.dialog_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoffBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Twelve lookups run top to bottom, and their order matters only for reporting. If both
    // progress and tv_duration are absent, the break after progress fires first and id still holds
    // R.id.progress, so that is the name in the message.
    missingId: {
      id = R.id.btnTwoLayout;
      LinearLayout btnTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTwoLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.l_bg;
      LinearLayout lBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBg == null) {
        break missingId;
      }

      id = R.id.l_progress;
      RelativeLayout lProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      // Cast to ProgressBar; a view of another class under this id throws ClassCastException
      // rather than the missing-view error.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      ShadowLayout slCancel = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_message;
      TextView tvDialogMessageMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_title;
      TextView tvDialogMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's parameter order. Since several are
      // TextView, swapping two of them would compile but bind the wrong views.
      return new DialogLogoffBinding((RelativeLayout) rootView, btnTwoLayout, ivImg, lBg,
          lProgress, progress, slCancel, slConfirm, tvDialogMessageCancel, tvDialogMessageConfirm,
          tvDialogMessageMessage, tvDialogMessageTitle, tvDuration);
    }
    // Only reached through a break, when id names the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so that only bind, after its null checks, can create a binding.
   */
  private DialogLogoffBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnTwoLayout, @NonNull ImageView ivImg, @NonNull LinearLayout lBg,
      @NonNull RelativeLayout lProgress, @NonNull ProgressBar progress,
      @NonNull ShadowLayout slCancel, @NonNull ShadowLayout slConfirm,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvDialogMessageMessage, @NonNull TextView tvDialogMessageTitle,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnTwoLayout = btnTwoLayout;
    this.ivImg = ivImg;
    this.lBg = lBg;
    this.lProgress = lProgress;
    this.progress = progress;
    this.slCancel = slCancel;
    this.slConfirm = slConfirm;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.tvDialogMessageTitle = tvDialogMessageTitle;
    this.tvDuration = tvDuration;
  }
}
