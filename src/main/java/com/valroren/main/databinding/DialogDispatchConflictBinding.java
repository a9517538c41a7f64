/*
 * Gives typed access to the seven named child views of the dialog_dispatch_conflict layout: an
 * ImageView, two ShadowLayout containers and four TextViews under a RelativeLayout root. Each
 * inflate overload builds the tree and forwards it to bind. bind looks up the children by ID in
 * field order and creates the binding only once all of them are found; otherwise it throws, naming
 * the first missing ID.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class DialogDispatchConflictBinding implements ViewBinding {
  /**
   * The root passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShadowLayout slCancel;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderNo;

  private DialogDispatchConflictBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ShadowLayout slCancel, @NonNull ShadowLayout slConfirm, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvMessage, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.slCancel = slCancel;
    this.slConfirm = slConfirm;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvOrderNo = tvOrderNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout parameters are built from the root's XML attributes.
   */
  @NonNull
  public static DialogDispatchConflictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout parameters; the inflater never attaches, and root is
   * added here instead, so bind always receives the inflated root. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogDispatchConflictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dispatch_conflict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispatchConflictBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below with id still set to the failed ID; for example,
    // a missing tv_confirm is reported by name even though the four views before it were found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      // The cast requires sl_cancel to be a ShadowLayout in the layout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      ShadowLayout slCancel = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a RelativeLayout.
      return new DialogDispatchConflictBinding((RelativeLayout) rootView, ivImg, slCancel,
          slConfirm, tvCancel, tvConfirm, tvMessage, tvOrderNo);
    }
    // The resource name, in the form package:id/entry, makes the message say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
