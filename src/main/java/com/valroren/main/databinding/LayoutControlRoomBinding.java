/*
 * Binds the control room order card layout, a ShadowLayout root holding order details, route,
 * driver, cancel and commit areas. bind resolves 23 child views by ID, one after another in
 * alphabetical ID order, casting each to the class declared for its field. The first lookup that
 * returns null ends the labelled block, and the method throws naming that ID. Only when every
 * lookup succeeds does it call the private constructor, which stores the views in public final
 * fields so callers can set text, visibility and listeners without further lookups. The inflate
 * overloads build the tree and finish in bind.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public final class LayoutControlRoomBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivVip;

  /**
   * Like the root, lCancel and lCommit are ShadowLayouts, each found by its own ID below it.
   */
  @NonNull
  public final ShadowLayout lCancel;

  @NonNull
  public final ShadowLayout lCommit;

  @NonNull
  public final LinearLayout lDriver;

  @NonNull
  public final LinearLayoutCompat llCancel;

  @NonNull
  public final LinearLayout llOrderId;

  /**
   * Flow is a ConstraintLayout helper rather than a drawing view, yet it is looked up and held the
   * same way as the others.
   */
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final AppCompatTextView tvCancelTime;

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
  public final TextView tvOrderLabel;

  /**
   * ColorSizeTextView comes from the common module's view package; bind casts to it, so the layout
   * must declare that class for tv_order_money.
   */
  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvSingnage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Takes the root plus 23 views in the same order as the fields and only stores them; all
   * checking happens in bind.
   */
  private LayoutControlRoomBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivVip, @NonNull ShadowLayout lCancel, @NonNull ShadowLayout lCommit,
      @NonNull LinearLayout lDriver, @NonNull LinearLayoutCompat llCancel,
      @NonNull LinearLayout llOrderId, @NonNull Flow tagFlow,
      @NonNull AppCompatTextView tvCancelTime, @NonNull TextView tvCarType,
      @NonNull TextView tvChannelFrom, @NonNull TextView tvCommit, @NonNull TextView tvDistance,
      @NonNull TextView tvDriverName, @NonNull TextView tvEnd, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderLabel, @NonNull ColorSizeTextView tvOrderMoney,
      @NonNull TextView tvSingnage, @NonNull TextView tvStart, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivVip = ivVip;
    this.lCancel = lCancel;
    this.lCommit = lCommit;
    this.lDriver = lDriver;
    this.llCancel = llCancel;
    this.llOrderId = llOrderId;
    this.tagFlow = tagFlow;
    this.tvCancelTime = tvCancelTime;
    this.tvCarType = tvCarType;
    this.tvChannelFrom = tvChannelFrom;
    this.tvCommit = tvCommit;
    this.tvDistance = tvDistance;
    this.tvDriverName = tvDriverName;
    this.tvEnd = tvEnd;
    this.tvOrderId = tvOrderId;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderMoney = tvOrderMoney;
    this.tvSingnage = tvSingnage;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is this layout's root,
    // which bind then casts to ShadowLayout.
    View root = inflater.inflate(R.layout.layout_control_room, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlRoomBinding bind(@NonNull View rootView) {
    // id tracks the ID currently being resolved; it is assigned before every break, which lets the
    // code after the block read it.
    int id;
    missingId: {
      // The order of lookups decides only which ID is reported when several are missing; moving a
      // step changes the message, not the result.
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

      id = R.id.ll_cancel;
      // Each cast must match the class in the layout file: ll_cancel is a LinearLayoutCompat while
      // l_driver and ll_order_id are plain LinearLayouts. A mismatch throws ClassCastException
      // rather than the missing-view exception.
      LinearLayoutCompat llCancel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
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

      id = R.id.tv_cancel_time;
      // tv_cancel_time is the one text field typed as AppCompatTextView; the rest use TextView, so
      // AppCompat-specific methods are reachable without a cast only here.
      AppCompatTextView tvCancelTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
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

      id = R.id.tv_order_label;
      TextView tvOrderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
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

      // All 23 lookups passed; the root cast fails with ClassCastException if the layout's top
      // element is not a ShadowLayout.
      return new LayoutControlRoomBinding((ShadowLayout) rootView, ivCopy, ivVip, lCancel, lCommit,
          lDriver, llCancel, llOrderId, tagFlow, tvCancelTime, tvCarType, tvChannelFrom, tvCommit,
          tvDistance, tvDriverName, tvEnd, tvOrderId, tvOrderLabel, tvOrderMoney, tvSingnage,
          tvStart, tvStatus, tvTime, tvType);
    }
    // For example, if tv_order_money is absent, id still holds R.id.tv_order_money and the message
    // ends with its resource name, package:id/tv_order_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
