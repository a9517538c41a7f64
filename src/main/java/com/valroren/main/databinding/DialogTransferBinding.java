/*
 * Binds the R.layout.dialog_transfer tree, rooted in a RelativeLayout, to twelve typed children:
 * two EditText inputs, three ImageViews, two ShadowLayouts and five TextViews. Callers get an
 * instance from inflate, which creates the tree and passes it to bind, or from bind on a tree they
 * already hold. bind resolves the twelve children one after another before constructing the
 * object, so a returned binding never has a null field. An incomplete tree ends in
 * NullPointerException rather than a partial binding.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class DialogTransferBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed root to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This class only holds the reference; it reads or parses nothing from the field.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivDrv;

  @NonNull
  public final ShadowLayout slCancel;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so every instance is built by bind after each of the twelve lookups returned a view.
   */
  private DialogTransferBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMoney,
      @NonNull EditText etNum, @NonNull ImageView iv, @NonNull ImageView iv1,
      @NonNull ImageView ivDrv, @NonNull ShadowLayout slCancel, @NonNull ShadowLayout slConfirm,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvMoney, @NonNull TextView tvNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.etNum = etNum;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivDrv = ivDrv;
    this.slCancel = slCancel;
    this.slConfirm = slConfirm;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToParent false so it only borrows parent's layout parameters;
   * attaching happens by addView when the flag is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups follow field order from et_money to tv_tip; e.g. a tree lacking both sl_cancel and
    // tv_tip breaks out at sl_cancel, so the message names only that one.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_drv;
      ImageView ivDrv = ViewBindings.findChildViewById(rootView, id);
      if (ivDrv == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      ShadowLayout slCancel = ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ShadowLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a wrongly rooted but
      // otherwise complete tree fails with ClassCastException.
      return new DialogTransferBinding((RelativeLayout) rootView, etMoney, etNum, iv, iv1, ivDrv,
          slCancel, slConfirm, tvDialogMessageCancel, tvDialogMessageConfirm, tvMoney, tvNum,
          tvTip);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
