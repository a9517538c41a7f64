/*
 * Binds the dialog_order_keep layout: an ImageView, cancel and confirm ShadowLayout containers,
 * and four TextViews under a RelativeLayout root. Both inflate overloads build the tree and pass
 * it to bind. bind looks up the seven children by ID in field order and throws at the first one
 * missing, so the private constructor only ever receives non-null views. The fields are final, so
 * a binding always refers to the tree it was built from.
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

public final class DialogOrderKeepBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShadowLayout slCancel;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDialogKeepCancel;

  @NonNull
  public final TextView tvDialogKeepConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Called only from bind, after all seven lookups have succeeded.
   */
  private DialogOrderKeepBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ShadowLayout slCancel, @NonNull ShadowLayout slConfirm,
      @NonNull TextView tvDestination, @NonNull TextView tvDialogKeepCancel,
      @NonNull TextView tvDialogKeepConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.iv = iv;
    this.slCancel = slCancel;
    this.slConfirm = slConfirm;
    this.tvDestination = tvDestination;
    this.tvDialogKeepCancel = tvDialogKeepCancel;
    this.tvDialogKeepConfirm = tvDialogKeepConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes produce no layout parameters.
   */
  @NonNull
  public static DialogOrderKeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout parameters; the inflater never attaches, and the view is
   * added here, so root is always the inflated view. A null parent with attachToParent true throws
   * at addView.
   */
  @NonNull
  public static DialogOrderKeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_keep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderKeepBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out to the throw below with id still set to the failed
    // ID; only a run in which all seven are found reaches the constructor.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.tv_destination;
      TextView tvDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_dialog_keep_cancel;
      // The lookups stop at the first failure: if both tv_dialog_keep_cancel and tv_message were
      // absent, only tv_dialog_keep_cancel would be named, because it is looked up first.
      TextView tvDialogKeepCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogKeepCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_keep_confirm;
      TextView tvDialogKeepConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogKeepConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; another root type throws
      // ClassCastException.
      return new DialogOrderKeepBinding((RelativeLayout) rootView, iv, slCancel, slConfirm,
          tvDestination, tvDialogKeepCancel, tvDialogKeepConfirm, tvMessage);
    }
    // The resource name, in the form package:id/entry, makes the message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
