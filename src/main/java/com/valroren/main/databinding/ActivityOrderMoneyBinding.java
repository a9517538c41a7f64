/*
 * Binds the activity_order_money layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up eighteen child views by id in a fixed order and passes them,
 * with the root, to the private constructor. Every field is final and set once, so an instance
 * exists only when all views were found; otherwise bind throws before any object is made. The root
 * must be a RelativeLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public final class ActivityOrderMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ShadowLayout lHome;

  @NonNull
  public final ShadowLayout lRoll;

  /**
   * Bound from the id layout, not from an id named layout2.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final RelativeLayout layoutDistance;

  @NonNull
  public final TextView orderTip;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDistanceAll;

  @NonNull
  public final TextView tvDistancePlan;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvOrderId;

  /**
   * Typed as the custom ColorSizeTextView. bind casts the view found under tv_order_money to that
   * type, so the layout must declare it there or the cast throws ClassCastException.
   */
  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ImageView vImg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityOrderMoneyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ShadowLayout lHome, @NonNull ShadowLayout lRoll, @NonNull LinearLayout layout2,
      @NonNull RelativeLayout layoutDistance, @NonNull TextView orderTip, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tvCustomer, @NonNull TextView tvDistanceAll,
      @NonNull TextView tvDistancePlan, @NonNull TextView tvEnd, @NonNull TextView tvGo,
      @NonNull TextView tvIndex, @NonNull TextView tvOrderId,
      @NonNull ColorSizeTextView tvOrderMoney, @NonNull TextView tvStart, @NonNull ImageView vImg) {
    this.rootView = rootView;
    this.back = back;
    this.lHome = lHome;
    this.lRoll = lRoll;
    this.layout2 = layout2;
    this.layoutDistance = layoutDistance;
    this.orderTip = orderTip;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCustomer = tvCustomer;
    this.tvDistanceAll = tvDistanceAll;
    this.tvDistancePlan = tvDistancePlan;
    this.tvEnd = tvEnd;
    this.tvGo = tvGo;
    this.tvIndex = tvIndex;
    this.tvOrderId = tvOrderId;
    this.tvOrderMoney = tvOrderMoney;
    this.tvStart = tvStart;
    this.vImg = vImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached;
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when asked to attach. parent, if given, only
    // supplies layout params here. With attach true the inflater would return parent rather than
    // this layout's root, and bind needs the root, so attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_order_money, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // Lookups run in declaration order and stop at the first null, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.back;
      // findChildViewById searches rootView's children and their descendants, so the root itself
      // or a view outside this tree does not count as a match.
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      RelativeLayout layoutDistance = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.order_tip;
      TextView orderTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTip == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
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

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.v_img;
      ImageView vImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vImg == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups succeeded. The cast assumes the layout root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityOrderMoneyBinding((RelativeLayout) rootView, back, lHome, lRoll, layout2,
          layoutDistance, orderTip, tv, tv1, tvCustomer, tvDistanceAll, tvDistancePlan, tvEnd, tvGo,
          tvIndex, tvOrderId, tvOrderMoney, tvStart, vImg);
    }
    // Turns the numeric id into its resource name for the message. For example, if back is found
    // but l_home is not, id still holds R.id.l_home and the message ends with a name of the form
    // package:id/l_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
