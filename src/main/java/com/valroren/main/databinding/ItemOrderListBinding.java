/*
 * Binds an order-list row layout, whose root is a ShadowLayout, to typed references for its 21
 * required child views. Either inflate method builds the view tree from R.layout.item_order_list,
 * optionally adds it to a parent, and then hands the root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only bind creates instances, so a binding exists only when every child was found. Callers
 * then read the public fields and getRoot instead of calling findViewById themselves.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivVip;

  /**
   * lCancel and lCommit have the same type as the root, but each is a separate child found by its
   * own id, not the root itself.
   */
  @NonNull
  public final ShadowLayout lCancel;

  @NonNull
  public final ShadowLayout lCommit;

  @NonNull
  public final LinearLayout lDriver;

  @NonNull
  public final LinearLayout llOrderId;

  /**
   * tagFlow is found by id and cast to Flow like the other children, so a view with that id of
   * another type throws ClassCastException instead of NullPointerException.
   */
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvChannelFrom;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvSingnage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartDistance;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only caller and only passes lookups that came back non-null, which is
   * what makes every public field safe to dereference.
   */
  private ItemOrderListBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivVip, @NonNull ShadowLayout lCancel, @NonNull ShadowLayout lCommit,
      @NonNull LinearLayout lDriver, @NonNull LinearLayout llOrderId, @NonNull Flow tagFlow,
      @NonNull TextView tvCarType, @NonNull TextView tvChannelFrom, @NonNull TextView tvCommit,
      @NonNull TextView tvDistance, @NonNull TextView tvDriverName, @NonNull TextView tvEnd,
      @NonNull TextView tvOrderId, @NonNull ColorSizeTextView tvOrderMoney,
      @NonNull TextView tvSingnage, @NonNull TextView tvStart, @NonNull TextView tvStartDistance,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivVip = ivVip;
    this.lCancel = lCancel;
    this.lCommit = lCommit;
    this.lDriver = lDriver;
    this.llOrderId = llOrderId;
    this.tagFlow = tagFlow;
    this.tvCarType = tvCarType;
    this.tvChannelFrom = tvChannelFrom;
    this.tvCommit = tvCommit;
    this.tvDistance = tvDistance;
    this.tvDriverName = tvDriverName;
    this.tvEnd = tvEnd;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvSingnage = tvSingnage;
    this.tvStart = tvStart;
    this.tvStartDistance = tvStartDistance;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the row's root with its concrete ShadowLayout type rather than a plain View.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is detached and its own layout attributes get no
   * parent to resolve against; the caller must add it somewhere.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attach set to false, so the root's layout params
    // are built for that parent type while adding it is left to the next step; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the id that failed,
    // and the throw below uses it; a successful run returns from inside the block and never
    // reaches the throw. Because checks run in order, if both iv_copy and tv_type were absent,
    // only iv_copy is reported.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.l_cancel;
      ShadowLayout lCancel = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lCancel == null) {
        break missingId;
      }

      id = R.id.l_commit;
      ShadowLayout lCommit = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lCommit == null) {
        break missingId;
      }

      id = R.id.l_driver;
      LinearLayout lDriver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lDriver == null) {
        break missingId;
      }

      id = R.id.ll_order_id;
      LinearLayout llOrderId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      Flow tagFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
        break missingId;
      }

      id = R.id.tv_channel_from;
      TextView tvChannelFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFrom == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      // The cast narrows to ColorSizeTextView, so this field offers that class's own members, not
      // just TextView's.
      ColorSizeTextView tvOrderMoney = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_singnage;
      TextView tvSingnage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSingnage == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_distance;
      TextView tvStartDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDistance == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after all 21 lookups succeed, so a missing child is reported before
      // a root of the wrong type fails here with ClassCastException.
      return new ItemOrderListBinding((ShadowLayout) rootView, ivCopy, ivVip, lCancel, lCommit,
          lDriver, llOrderId, tagFlow, tvCarType, tvChannelFrom, tvCommit, tvDistance, tvDriverName,
          tvEnd, tvOrderId, tvOrderMoney, tvSingnage, tvStart, tvStartDistance, tvStatus, tvTime,
          tvType);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // iv_vip yields a message ending in id/iv_vip; throwing here keeps bind from ever returning
    // null despite its NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
