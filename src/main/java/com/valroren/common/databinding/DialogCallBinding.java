/*
 * Wraps the dialog_call layout as final fields that are looked up once: a ConstraintLayout root
 * holding an image view, a ConstraintLayout field and two text views. Callers get an instance
 * either from inflate, which builds the tree and then defers to bind, or by passing an existing
 * root straight to bind. bind checks the ids in the order iv_change, tv_call, tv_cancel, tv_phone
 * and stops at the first one it cannot find.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChange;

  /**
   * Declared as ConstraintLayout, so the view with id tv_call in the layout must be one, or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the only success path: every null result breaks out to the throw below,
    // and the return is reached only after all four views are found. Example: if tv_cancel is
    // absent, id already holds R.id.tv_cancel and the message reports that name.
    missingId: {
      id = R.id.iv_change;
      ImageView ivChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.tv_call;
      ConstraintLayout tvCall = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new DialogCallBinding((ConstraintLayout) rootView, ivChange, tvCall, tvCancel, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private DialogCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChange,
      @NonNull ConstraintLayout tvCall, @NonNull TextView tvCancel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivChange = ivChange;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
  }
}
