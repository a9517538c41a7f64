/*
 * Wraps an inflated layout_order_detail view tree and exposes each required descendant view as a
 * typed, non-null public field. A caller either calls inflate, which inflates the layout and
 * passes its root to bind, or calls bind on a root it already has. bind looks up every view by its
 * resource id and builds the binding only if all of them are found. Otherwise it throws, naming
 * the first id in its lookup order that was missing. After that, callers read the fields or
 * getRoot() and never search the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.common.view.SlideChangeView;
import com.valroren.main.R;

/**
 * Instances exist only after bind has resolved every field, so all fields are final and none is
 * ever null.
 */
public final class LayoutOrderDetailBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot(); it is the same object as clDetail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeBtn;

  /**
   * bind never searches for this view: it casts the root itself, so clDetail == getRoot().
   */
  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ShadowLayout lTransfer;

  @NonNull
  public final ShadowLayout lTransferAppoint;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final SlideChangeView slideChange;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvSingnage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind, after every lookup has succeeded, is the only place instances are made.
   */
  private LayoutOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView changeBtn,
      @NonNull ConstraintLayout clDetail, @NonNull ImageView ivCall, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivMsg, @NonNull ImageView ivVip, @NonNull ShadowLayout lTransfer,
      @NonNull ShadowLayout lTransferAppoint, @NonNull LinearLayout llStartLayout,
      @NonNull TextView orderStatus, @NonNull SlideChangeView slideChange, @NonNull TextView tv,
      @NonNull TextView tvEnd, @NonNull TextView tvFlightNumber, @NonNull TextView tvOrderId,
      @NonNull ColorSizeTextView tvOrderMoney, @NonNull TextView tvRemarks,
      @NonNull TextView tvSingnage, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.clDetail = clDetail;
    this.ivCall = ivCall;
    this.ivCustomer = ivCustomer;
    this.ivMsg = ivMsg;
    this.ivVip = ivVip;
    this.lTransfer = lTransfer;
    this.lTransferAppoint = lTransferAppoint;
    this.llStartLayout = llStartLayout;
    this.orderStatus = orderStatus;
    this.slideChange = slideChange;
    this.tv = tv;
    this.tvEnd = tvEnd;
    this.tvFlightNumber = tvFlightNumber;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvRemarks = tvRemarks;
    this.tvSingnage = tvSingnage;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's LayoutParams, and false so it never
    // attaches; attaching happens below, so both paths reach bind with the same root.
    View root = inflater.inflate(R.layout.layout_order_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still holding the failed view's id. Only the path
    // where all lookups succeed returns inside the block, so reaching the code after it always
    // means a view was missing.
    missingId: {
      id = R.id.change_btn;
      // findChildViewById searches the descendants of rootView, not rootView itself. If a view of
      // another type carries this id, the cast throws ClassCastException rather than reporting a
      // missing view.
      TextView changeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      // The root cast comes after the change_btn lookup. If the root is not a ConstraintLayout, a
      // missing change_btn is still reported first; otherwise this cast throws ClassCastException.
      ConstraintLayout clDetail = (ConstraintLayout) rootView;

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.l_transfer;
      ShadowLayout lTransfer = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lTransfer == null) {
        break missingId;
      }

      id = R.id.l_transfer_appoint;
      ShadowLayout lTransferAppoint = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lTransferAppoint == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      LinearLayout llStartLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.slide_change;
      SlideChangeView slideChange = (SlideChangeView) ViewBindings.findChildViewById(rootView, id);
      if (slideChange == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_flight_number;
      TextView tvFlightNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlightNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      ColorSizeTextView tvOrderMoney = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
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

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object passed as clDetail.
      return new LayoutOrderDetailBinding((ConstraintLayout) rootView, changeBtn, clDetail, ivCall,
          ivCustomer, ivMsg, ivVip, lTransfer, lTransferAppoint, llStartLayout, orderStatus,
          slideChange, tv, tvEnd, tvFlightNumber, tvOrderId, tvOrderMoney, tvRemarks, tvSingnage,
          tvStart, tvTime);
    }
    // getResourceName gives the "package:type/entry" form. For example, if iv_call is the first
    // missing view, the message reads "Missing required view with ID: <package>:id/iv_call", and
    // views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
