/*
 * Wraps the dialog_withdraw layout: a LinearLayout root holding a title, the ClearEditText
 * edMoney, and a btnTwoLayout row with cancel and sure text views. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all five
 * exist; otherwise it throws, naming the first missing one.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.framework.weights.ClearEditText;
import com.valroren.user.R;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnTwoLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ClearEditText edMoney;

  @NonNull
  public final TextView sure;

  private DialogWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnTwoLayout, @NonNull TextView cancel, @NonNull TextView dialogTitle,
      @NonNull ClearEditText edMoney, @NonNull TextView sure) {
    this.rootView = rootView;
    this.btnTwoLayout = btnTwoLayout;
    this.cancel = cancel;
    this.dialogTitle = dialogTitle;
    this.edMoney = edMoney;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and the addView below does the attaching. Passing attachToParent true with a
    // null parent makes that addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id just looked up, so after a break it names the view that was missing.
    // Lookups stop at the first null.
    missingId: {
      id = R.id.btnTwoLayout;
      LinearLayout btnTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTwoLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.ed_money;
      ClearEditText edMoney = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, the layout's top view, or this cast throws
      // ClassCastException.
      return new DialogWithdrawBinding((LinearLayout) rootView, btnTwoLayout, cancel, dialogTitle,
          edMoney, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
