/*
 * Binds the views of the layout_order_ready_item layout to typed final fields, so callers never
 * look them up themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called directly on a tree that is already inflated. It looks up each
 * required child by id, casts it to its declared type and passes all of them to the private
 * constructor. A missing child makes bind throw instead of returning a partly filled binding, so
 * every public field is non-null once an instance exists. Instances hold only view references and
 * no other state.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

/**
 * Each public field is a direct reference into one inflated tree, set once by the constructor, so
 * changing a view through a field changes what the root displays.
 */
public final class LayoutOrderReadyItemBinding implements ViewBinding {
  /**
   * Root of the tree, typed ShadowLayout, because bind casts the passed view to this class; a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ImageView ivRemarkExpand;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ShadowLayout lCancel;

  @NonNull
  public final ShadowLayout lCommit;

  @NonNull
  public final ConstraintLayout layoutRemark;

  @NonNull
  public final ConstraintLayout llCharter;

  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final TextView tvAddedServices;

  @NonNull
  public final AppCompatTextView tvBalePrice;

  /**
   * Declared and cast as an ImageView, so code using this field gets ImageView methods, not
   * TextView ones.
   */
  @NonNull
  public final ImageView tvCall;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvChannelFrom;

  @NonNull
  public final TextView tvCharterDetail;

  @NonNull
  public final TextView tvCharterTitle;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderLabel;

  /**
   * The view with id tv_order_money must be a ColorSizeTextView or a subclass of it, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSingnage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartDistance;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores the references without further checks.
   */
  private LayoutOrderReadyItemBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivMatch,
      @NonNull ImageView ivRemarkExpand, @NonNull ImageView ivVip, @NonNull ShadowLayout lCancel,
      @NonNull ShadowLayout lCommit, @NonNull ConstraintLayout layoutRemark,
      @NonNull ConstraintLayout llCharter, @NonNull Flow tagFlow, @NonNull TextView tvAddedServices,
      @NonNull AppCompatTextView tvBalePrice, @NonNull ImageView tvCall,
      @NonNull TextView tvCarType, @NonNull TextView tvChannelFrom,
      @NonNull TextView tvCharterDetail, @NonNull TextView tvCharterTitle,
      @NonNull TextView tvDistance, @NonNull TextView tvEnd, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderLabel, @NonNull ColorSizeTextView tvOrderMoney,
      @NonNull TextView tvRemark, @NonNull TextView tvSingnage, @NonNull TextView tvStart,
      @NonNull TextView tvStartDistance, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMatch = ivMatch;
    this.ivRemarkExpand = ivRemarkExpand;
    this.ivVip = ivVip;
    this.lCancel = lCancel;
    this.lCommit = lCommit;
    this.layoutRemark = layoutRemark;
    this.llCharter = llCharter;
    this.tagFlow = tagFlow;
    this.tvAddedServices = tvAddedServices;
    this.tvBalePrice = tvBalePrice;
    this.tvCall = tvCall;
    this.tvCarType = tvCarType;
    this.tvChannelFrom = tvChannelFrom;
    this.tvCharterDetail = tvCharterDetail;
    this.tvCharterTitle = tvCharterTitle;
    this.tvDistance = tvDistance;
    this.tvEnd = tvEnd;
    this.tvOrderId = tvOrderId;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderMoney = tvOrderMoney;
    this.tvRemark = tvRemark;
    this.tvSingnage = tvSingnage;
    this.tvStart = tvStart;
    this.tvStartDistance = tvStartDistance;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // Returns the same ShadowLayout that was passed to bind, which is the view to place in a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static LayoutOrderReadyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderReadyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root rather than parent;
    // a parent that is given still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_order_ready_item, parent, false);
    if (attachToParent) {
      // Attaching manually keeps the returned view as the binding root; parent must be non-null
      // whenever attachToParent is true, since addView is called on it directly.
      parent.addView(root);
    }
    // Lookup happens after attachment, so when bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderReadyItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; the return is reached only when all 26 children are found.
    missingId: {
      id = R.id.iv_match;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches; a match of the wrong class fails at this cast with ClassCastException rather than
      // being reported as missing.
      ImageView ivMatch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.iv_remark_expand;
      ImageView ivRemarkExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkExpand == null) {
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

      id = R.id.layout_remark;
      ConstraintLayout layoutRemark = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.ll_charter;
      ConstraintLayout llCharter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCharter == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      Flow tagFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_added_services;
      TextView tvAddedServices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddedServices == null) {
        break missingId;
      }

      id = R.id.tv_bale_price;
      AppCompatTextView tvBalePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBalePrice == null) {
        break missingId;
      }

      id = R.id.tv_call;
      ImageView tvCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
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

      id = R.id.tv_charter_detail;
      TextView tvCharterDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharterDetail == null) {
        break missingId;
      }

      id = R.id.tv_charter_title;
      TextView tvCharterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharterTitle == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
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

      // Reached only after every lookup succeeds; the root is cast to ShadowLayout here, so a
      // layout whose root is another class fails at this point even if all children exist.
      return new LayoutOrderReadyItemBinding((ShadowLayout) rootView, ivMatch, ivRemarkExpand,
          ivVip, lCancel, lCommit, layoutRemark, llCharter, tagFlow, tvAddedServices, tvBalePrice,
          tvCall, tvCarType, tvChannelFrom, tvCharterDetail, tvCharterTitle, tvDistance, tvEnd,
          tvOrderId, tvOrderLabel, tvOrderMoney, tvRemark, tvSingnage, tvStart, tvStartDistance,
          tvTime, tvType);
    }
    // Runs only after a break; getResourceName turns the int id into its full package:type/entry
    // name, so a missing iv_vip gives a message ending in id/iv_vip after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of lookups decides which id is reported: if both tv_end and tv_type are absent,
    // tv_end is checked first, so only it appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
