/*
 * Binds the nine views of layout_home_transfer_order_item to public final fields, rooted at a
 * ShadowLayout. A caller either inflates through inflate, which always goes on to bind, or calls
 * bind on a root it already holds. Each lookup is checked in turn, and the first absent ID aborts
 * binding with an exception naming that ID. The fields are therefore never null once an instance
 * exists.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public final class LayoutHomeTransferOrderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same View given to bind, cast to ShadowLayout there.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout lBg;

  @NonNull
  public final ShadowLayout lCommit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnd;

  /**
   * tv_order_id is looked up like the other views, so the layout must contain it.
   */
  @NonNull
  public final TextView tvOrderId;

  /**
   * Typed as ColorSizeTextView, so the view with that ID must be one; the generic lookup casts
   * without checking and a mismatch throws ClassCastException here.
   */
  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTransferTip;

  /**
   * Only bind calls this, and only after every view lookup succeeded.
   */
  private LayoutHomeTransferOrderItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout lBg, @NonNull ShadowLayout lCommit, @NonNull TextView tvDistance,
      @NonNull TextView tvEnd, @NonNull TextView tvOrderId,
      @NonNull ColorSizeTextView tvOrderMoney, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvTransferTip) {
    this.rootView = rootView;
    this.lBg = lBg;
    this.lCommit = lCommit;
    this.tvDistance = tvDistance;
    this.tvEnd = tvEnd;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTransferTip = tvTransferTip;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTransferOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTransferOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to inflate; that keeps the returned View the layout root
    // instead of parent, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_home_transfer_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTransferOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.l_bg;
      ConstraintLayout lBg = ViewBindings.findChildViewById(rootView, id);
      if (lBg == null) {
        break missingId;
      }

      id = R.id.l_commit;
      ShadowLayout lCommit = ViewBindings.findChildViewById(rootView, id);
      if (lCommit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      ColorSizeTextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_transfer_tip;
      TextView tvTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTip == null) {
        break missingId;
      }

      // Cast succeeds only when the root passed to bind is a ShadowLayout, as this layout's top
      // element must be.
      return new LayoutHomeTransferOrderItemBinding((ShadowLayout) rootView, lBg, lCommit,
          tvDistance, tvEnd, tvOrderId, tvOrderMoney, tvStart, tvTime, tvTransferTip);
    }
    // Converts the numeric ID into its resource name, such as one ending in id/tv_transfer_tip,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
