/*
 * Holds typed references to the eight views of the order-success screen, whose root is a
 * RelativeLayout, so callers need no findViewById lookups. Both inflate overloads end in bind.
 * bind looks up each required child by ID in a fixed order and calls the private constructor only
 * when all eight are found. The first absent view stops the lookup and is reported in an exception
 * that names its resource ID. The references never change after construction, and getRoot returns
 * the same root every time.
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

public final class ActivityOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ShadowLayout lMsg;

  @NonNull
  public final ShadowLayout lOrder;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTip;

  private ActivityOrderSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView iv, @NonNull ShadowLayout lMsg, @NonNull ShadowLayout lOrder,
      @NonNull TextView tv, @NonNull TextView tvGo, @NonNull TextView tvIndex,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.iv = iv;
    this.lMsg = lMsg;
    this.lOrder = lOrder;
    this.tv = tv;
    this.tvGo = tvGo;
    this.tvIndex = tvIndex;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This lets
    // the parent still supply layout parameters while bind receives the layout's own root rather
    // than the parent. A true attachToParent therefore needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so the code after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.l_msg;
      ShadowLayout lMsg = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lMsg == null) {
        break missingId;
      }

      id = R.id.l_order;
      ShadowLayout lOrder = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lOrder == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityOrderSuccessBinding((RelativeLayout) rootView, back, iv, lMsg, lOrder, tv,
          tvGo, tvIndex, tvTip);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, if
    // back, iv, lMsg, lOrder and tv are found but tv_go is not, id still holds R.id.tv_go and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
