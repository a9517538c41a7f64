/*
 * Binds the R.layout.dialog_update_version tree, rooted in a LinearLayout, to four typed children:
 * an ImageView, a ShadowLayout and two TextViews. inflate creates the tree and passes it to bind,
 * and bind may also be called directly on an existing tree. bind looks up all four children before
 * building the object, so any returned binding has every field set. A tree lacking one of them
 * throws.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvStart;

  /**
   * Private; only bind calls it, after all four lookups returned non-null.
   */
  private DialogUpdateVersionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ShadowLayout slConfirm, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.iv = iv;
    this.slConfirm = slConfirm;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lends only layout parameters during inflation; the view is added to it afterwards when
   * attachToParent is true, so that case needs a non-null parent.
   */
  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Order is iv, sl_confirm, tv_dialog_message_confirm, tv_start; if tv_start alone is missing,
    // the first three lookups succeed and id is R.id.tv_start at the break.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout, or ClassCastException is thrown.
      return new DialogUpdateVersionBinding((LinearLayout) rootView, iv, slConfirm,
          tvDialogMessageConfirm, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
