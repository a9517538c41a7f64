/*
 * Binds the activity_order_phone_check layout. inflate builds the tree, and bind looks up back,
 * phone_num and tv_tip in that order. The binding is built only when all three exist; otherwise
 * bind throws with the first missing id. The root must be a RelativeLayout.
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

import com.valroren.common.view.PinView;
import com.valroren.main.R;

public final class ActivityOrderPhoneCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the custom PinView. bind casts the view found under phone_num, so a different widget
   * type there makes bind throw ClassCastException.
   */
  @NonNull
  public final PinView phoneNum;

  @NonNull
  public final TextView tvTip;

  private ActivityOrderPhoneCheckBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull PinView phoneNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.phoneNum = phoneNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time, so root stays this layout's own root. Attaching is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPhoneCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.phone_num;
      PinView phoneNum = (PinView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityOrderPhoneCheckBinding((RelativeLayout) rootView, back, phoneNum, tvTip);
    }
    // For example, if phone_num is absent, id holds R.id.phone_num and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
