/*
 * Binds the views of the layout_order_record_item layout to typed final fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each required child by
 * id, casts it and hands all of them to the private constructor. A missing child makes bind throw,
 * so an instance never exists with a null field. The root ShadowLayout is exposed twice, through
 * getRoot and through lBg, because bind assigns the root itself to lBg instead of looking it up.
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
 * Fields are final references into one inflated tree, set once by the constructor.
 */
public final class LayoutOrderRecordItemBinding implements ViewBinding {
  /**
   * Same object as lBg; bind casts the passed view to ShadowLayout for both.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final ImageView ivRemarkExpand;

  @NonNull
  public final ImageView ivVip;

  /**
   * Not a child: bind sets it to the root view, so lBg and getRoot() are one object, and changes
   * through either reference affect the same view.
   */
  @NonNull
  public final ShadowLayout lBg;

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

  @NonNull
  public final TextView tvCarChartered;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvCharterDetail;

  @NonNull
  public final TextView tvCharterTitle;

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
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSingnage;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance passes through the checks in bind; arguments are stored as given.
   */
  private LayoutOrderRecordItemBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivMatch,
      @NonNull ImageView ivRemarkExpand, @NonNull ImageView ivVip, @NonNull ShadowLayout lBg,
      @NonNull ConstraintLayout layoutRemark, @NonNull ConstraintLayout llCharter,
      @NonNull Flow tagFlow, @NonNull TextView tvAddedServices, @NonNull AppCompatTextView tvBalePrice,
      @NonNull TextView tvCarChartered, @NonNull TextView tvCarType,
      @NonNull TextView tvCharterDetail, @NonNull TextView tvCharterTitle, @NonNull TextView tvEnd,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderLabel,
      @NonNull ColorSizeTextView tvOrderMoney, @NonNull TextView tvOrderType,
      @NonNull TextView tvRemark, @NonNull TextView tvSingnage, @NonNull TextView tvStart,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMatch = ivMatch;
    this.ivRemarkExpand = ivRemarkExpand;
    this.ivVip = ivVip;
    this.lBg = lBg;
    this.layoutRemark = layoutRemark;
    this.llCharter = llCharter;
    this.tagFlow = tagFlow;
    this.tvAddedServices = tvAddedServices;
    this.tvBalePrice = tvBalePrice;
    this.tvCarChartered = tvCarChartered;
    this.tvCarType = tvCarType;
    this.tvCharterDetail = tvCharterDetail;
    this.tvCharterTitle = tvCharterTitle;
    this.tvEnd = tvEnd;
    this.tvOrderId = tvOrderId;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderType = tvOrderType;
    this.tvRemark = tvRemark;
    this.tvSingnage = tvSingnage;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    // Returns the inflated root that callers place in a view hierarchy.
    return rootView;
  }

  @NonNull
  public static LayoutOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the item root, not parent; a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_order_record_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly; this happens before bind, so a failed lookup leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRecordItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out of this block past the return and reaches the throw; all 22
    // lookups must succeed for a binding to be built.
    missingId: {
      id = R.id.iv_match;
      // findChildViewById returns null when no descendant has the id, which triggers the break; a
      // view with this id but of the wrong class throws ClassCastException at this cast instead.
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

      // No lookup and no id assignment here: the root itself is taken as lBg. id therefore still
      // holds R.id.iv_vip at this point. A root that is not a ShadowLayout raises
      // ClassCastException, not the missing-view message.
      ShadowLayout lBg = (ShadowLayout) rootView;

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

      id = R.id.tv_car_chartered;
      TextView tvCarChartered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarChartered == null) {
        break missingId;
      }

      id = R.id.tv_car_type;
      TextView tvCarType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCarType == null) {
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

      id = R.id.tv_order_type;
      TextView tvOrderType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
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

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once as lBg.
      return new LayoutOrderRecordItemBinding((ShadowLayout) rootView, ivMatch, ivRemarkExpand,
          ivVip, lBg, layoutRemark, llCharter, tagFlow, tvAddedServices, tvBalePrice,
          tvCarChartered, tvCarType, tvCharterDetail, tvCharterTitle, tvEnd, tvOrderId,
          tvOrderLabel, tvOrderMoney, tvOrderType, tvRemark, tvSingnage, tvStart, tvTime, tvType);
    }
    // getResourceName expands the int id to its package:type/entry form, so a missing
    // tv_order_type yields a name ending in id/tv_order_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in a fixed order, so when several views are absent only the first one checked is
    // named; the exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
