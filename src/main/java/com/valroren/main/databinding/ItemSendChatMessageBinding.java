/*
 * Binds a sent-chat-message row, a LinearLayout holding one required TextView, to a typed
 * reference: inflate builds it from R.layout.item_send_chat_message and bind finds the text view,
 * or throws naming its id.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class ItemSendChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemChatMessage;

  private ItemSendChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemChatMessage) {
    this.rootView = rootView;
    this.tvItemChatMessage = tvItemChatMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_send_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendChatMessageBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported below.
    int id;
    // With one lookup there is only one possible id to report; the labeled block still lets a
    // failure fall through to the shared throw below.
    missingId: {
      id = R.id.tv_item_chat_message;
      TextView tvItemChatMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child was found, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemSendChatMessageBinding((LinearLayout) rootView, tvItemChatMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
