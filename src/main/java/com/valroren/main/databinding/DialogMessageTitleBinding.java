/*
 * Binds the dialog_message_title layout, which shows a title, a content text and a confirm button
 * inside a ShadowLayout, plus a close ImageView, under a RelativeLayout root. inflate creates the
 * tree and passes it to bind. bind resolves the five children by ID in field order and builds the
 * binding only when all are present. The first absent ID stops the lookups and is reported in a
 * NullPointerException, so callers never receive a binding with a null view.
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

public final class DialogMessageTitleBinding implements ViewBinding {
  /**
   * The root View given to bind, returned by getRoot without a cast at the call site.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShadowLayout slConfirm;

  @NonNull
  public final TextView tvMessageConfirm;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  private DialogMessageTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShadowLayout slConfirm, @NonNull TextView tvMessageConfirm,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.slConfirm = slConfirm;
    this.tvMessageConfirm = tvMessageConfirm;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters.
   */
  @NonNull
  public static DialogMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the view is added here instead, so root stays the inflated view
   * and not parent. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static DialogMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the error path with id still set to the failed ID.
    // If only tv_message_content were missing, ivClose, slConfirm and tvMessageConfirm would be
    // found first, and then the throw would name tv_message_content.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      // R.id.sl_confirm is the same constant used by the other dialog bindings; the search only
      // covers rootView's descendants, so only this dialog's view can match.
      ShadowLayout slConfirm = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_confirm;
      TextView tvMessageConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new DialogMessageTitleBinding((RelativeLayout) rootView, ivClose, slConfirm,
          tvMessageConfirm, tvMessageContent, tvMessageTitle);
    }
    // The name comes back in the form package:id/entry, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
