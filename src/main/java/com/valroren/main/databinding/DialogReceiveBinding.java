/*
 * Binds the R.layout.dialog_receive tree, whose root is a RelativeLayout, to six typed child
 * fields. inflate builds the tree from the layout and passes it to bind, and bind can also be
 * called alone on an existing tree. bind looks up every child before constructing the object, so a
 * returned binding has no null field, and a tree missing any child ends in an exception instead.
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

public final class DialogReceiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after each child lookup has returned non-null.
   */
  private DialogReceiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull ImageView iv, @NonNull ShadowLayout slConfirm, @NonNull TextView tvDestination,
      @NonNull TextView tvDialogMessageConfirm, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.close = close;
    this.iv = iv;
    this.slConfirm = slConfirm;
    this.tvDestination = tvDestination;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself; it is added to parent afterwards only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Lookups run in field order from close to tv_message, so when several children are absent the
    // exception names only the earliest of them.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other type throws
      // ClassCastException here, after all lookups succeeded.
      return new DialogReceiveBinding((RelativeLayout) rootView, close, iv, slConfirm, tvDestination, tvDialogMessageConfirm, tvMessage);
    }
    // The local String shares the label's name without clashing, since Java keeps labels and
    // variables apart; getResourceName yields the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
