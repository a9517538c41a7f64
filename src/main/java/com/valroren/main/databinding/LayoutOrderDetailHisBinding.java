/*
 * Wraps an inflated layout_order_detail_his view tree and gives typed, non-null access to each
 * required descendant view. inflate inflates the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind can also be called directly on an existing root. bind looks each
 * view up by id in a fixed order and constructs the binding only when every lookup succeeds. The
 * first missing id ends the search, and its resource name is put into a thrown
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

/**
 * Every field is final and is set once in the private constructor, after bind has found every
 * view, so holders can use the fields without null checks.
 */
public final class LayoutOrderDetailHisBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot(); it is the same object as clDetailHis.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is not searched for: bind casts the root into it, so clDetailHis == getRoot().
   */
  @NonNull
  public final ConstraintLayout clDetailHis;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final ShadowLayout lHome;

  @NonNull
  public final ShadowLayout lRoll;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDistanceAll;

  @NonNull
  public final TextView tvDistancePlan;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvFlightNumber;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that bind, which confirms all views exist first, is the only place instances are
   * made.
   */
  private LayoutOrderDetailHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDetailHis, @NonNull ImageView iv, @NonNull ImageView ivVip,
      @NonNull LinearLayout lBottom, @NonNull ShadowLayout lHome, @NonNull ShadowLayout lRoll,
      @NonNull RelativeLayout layout, @NonNull LinearLayout llOrderId,
      @NonNull LinearLayout llStartLayout, @NonNull TextView mobile, @NonNull TextView orderStatus,
      @NonNull TextView tv, @NonNull TextView tvDistanceAll, @NonNull TextView tvDistancePlan,
      @NonNull TextView tvEnd, @NonNull TextView tvFlightNumber, @NonNull TextView tvGo,
      @NonNull TextView tvOrderId, @NonNull ColorSizeTextView tvOrderMoney,
      @NonNull TextView tvSetting, @NonNull TextView tvSettle, @NonNull TextView tvStart,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clDetailHis = clDetailHis;
    this.iv = iv;
    this.ivVip = ivVip;
    this.lBottom = lBottom;
    this.lHome = lHome;
    this.lRoll = lRoll;
    this.layout = layout;
    this.llOrderId = llOrderId;
    this.llStartLayout = llStartLayout;
    this.mobile = mobile;
    this.orderStatus = orderStatus;
    this.tv = tv;
    this.tvDistanceAll = tvDistanceAll;
    this.tvDistancePlan = tvDistancePlan;
    this.tvEnd = tvEnd;
    this.tvFlightNumber = tvFlightNumber;
    this.tvGo = tvGo;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvSetting = tvSetting;
    this.tvSettle = tvSettle;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, which is the root a caller adds to a container or
    // shows.
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no container-derived LayoutParams and
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to derive the root's LayoutParams; false keeps the
    // inflater from attaching, and the explicit addView below does that instead.
    View root = inflater.inflate(R.layout.layout_order_detail_his, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing a required view throws before the
    // caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailHisBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any failed lookup breaks out with id set to the view that failed. Only the path where all
    // lookups succeed returns from inside the block, so code after it runs only for a missing
    // view.
    missingId: {
      // Done before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // here before any missing view can be reported.
      ConstraintLayout clDetailHis = (ConstraintLayout) rootView;

      id = R.id.iv;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is cast above rather than looked up. A view of a different type under this id
      // makes the cast throw ClassCastException.
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.l_bottom;
      LinearLayout lBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      id = R.id.l_home;
      ShadowLayout lHome = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lHome == null) {
        break missingId;
      }

      id = R.id.l_roll;
      ShadowLayout lRoll = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lRoll == null) {
        break missingId;
      }

      id = R.id.layout;
      // The cast requires the view with this id to be a RelativeLayout; a view of another type
      // throws ClassCastException, not the missing-view exception.
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_order_id;
      LinearLayout llOrderId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.ll_start_layout;
      LinearLayout llStartLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_distance_all;
      TextView tvDistanceAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceAll == null) {
        break missingId;
      }

      id = R.id.tv_distance_plan;
      TextView tvDistancePlan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistancePlan == null) {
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

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      // ColorSizeTextView is a project view; the view under tv_order_money must be that type or a
      // subclass for this cast to pass.
      ColorSizeTextView tvOrderMoney = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_settle;
      TextView tvSettle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettle == null) {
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

      // The root is cast again here; it is the same object already passed as clDetailHis.
      return new LayoutOrderDetailHisBinding((ConstraintLayout) rootView, clDetailHis, iv, ivVip,
          lBottom, lHome, lRoll, layout, llOrderId, llStartLayout, mobile, orderStatus, tv,
          tvDistanceAll, tvDistancePlan, tvEnd, tvFlightNumber, tvGo, tvOrderId, tvOrderMoney,
          tvSetting, tvSettle, tvStart, tvTime);
    }
    // getResourceName returns "package:type/entry". For example, if l_home is the first missing
    // view, the message is "Missing required view with ID: <package>:id/l_home". Views after it in
    // the lookup order are never checked, so only one missing id is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
