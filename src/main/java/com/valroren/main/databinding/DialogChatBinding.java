/*
 * Binds the dialog_chat layout to typed, final references for its thirteen named child views, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and hand
 * it to bind, and bind can also be called directly on a tree that is already inflated. bind looks
 * up every child by ID in a fixed order and passes them all to the private constructor. Resolution
 * is all-or-nothing: the first ID not found ends the call with an exception, so a returned binding
 * never holds a null view.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class DialogChatBinding implements ViewBinding {
  /**
   * The same View that was passed to bind, cast to ConstraintLayout and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatMessage;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivChatInput;

  @NonNull
  public final ImageView ivChatSend;

  @NonNull
  public final RelativeLayout layoutOrder;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvChatMessage;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, which calls it only after every argument has been found under
   * rootView.
   */
  private DialogChatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChatMessage,
      @NonNull ImageView close, @NonNull ImageView ivChatInput, @NonNull ImageView ivChatSend,
      @NonNull RelativeLayout layoutOrder, @NonNull LinearLayout llChat, @NonNull RecyclerView rvChat,
      @NonNull RecyclerView rvChatMessage, @NonNull TextView tvEnd, @NonNull TextView tvMsg,
      @NonNull TextView tvOrderId, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clChatMessage = clChatMessage;
    this.close = close;
    this.ivChatInput = ivChatInput;
    this.ivChatSend = ivChatSend;
    this.layoutOrder = layoutOrder;
    this.llChat = llChat;
    this.rvChat = rvChat;
    this.rvChatMessage = rvChatMessage;
    this.tvEnd = tvEnd;
    this.tvMsg = tvMsg;
    this.tvOrderId = tvOrderId;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater turns none of the root's layout_ attributes from XML into layout
   * parameters; use the three-argument form when the container is known.
   */
  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build matching layout parameters and is told not to
   * attach; the view is then added here, so root is always the inflated view and never the parent
   * that an attaching inflate would return. When attachToParent is true, parent must be non-null,
   * or the addView call throws.
   */
  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below and skips the
    // constructor; only a run in which all thirteen lookups succeed reaches the return.
    missingId: {
      id = R.id.cl_chat_message;
      // findChildViewById searches the descendants of rootView, not rootView itself; a view found
      // with this ID but of another class causes a ClassCastException here rather than a null.
      ConstraintLayout clChatMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChatMessage == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_chat_input;
      ImageView ivChatInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatInput == null) {
        break missingId;
      }

      id = R.id.iv_chat_send;
      ImageView ivChatSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChatSend == null) {
        break missingId;
      }

      id = R.id.layout_order;
      RelativeLayout layoutOrder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_chat_message;
      RecyclerView rvChatMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding a root of
      // another type throws ClassCastException.
      return new DialogChatBinding((ConstraintLayout) rootView, clChatMessage, close, ivChatInput,
          ivChatSend, layoutOrder, llChat, rvChat, rvChatMessage, tvEnd, tvMsg, tvOrderId,
          tvStart, tvTime);
    }
    // Turns the int ID into its resource name, in the form package:id/entry; if tv_time were the
    // only absent view, the message would end in id/tv_time. Only the first missing view is
    // reported, because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
