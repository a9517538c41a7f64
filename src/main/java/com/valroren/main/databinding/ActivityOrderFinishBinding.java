/*
 * Binds the views of the order-finish layout to typed final fields, so callers reach them without
 * doing their own id lookups. Either inflate method builds the view tree from
 * R.layout.activity_order_finish and passes its root to bind. bind finds each required child by
 * id, casts it to its field type and hands them all, with the root, to the private constructor. A
 * binding therefore exists only when every listed view was found; the first absent id ends the
 * lookups with a NullPointerException that names it.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.valroren.common.view.SlideChangeView;
import com.valroren.main.R;

public final class ActivityOrderFinishBinding implements ViewBinding {
  /**
   * Root of the inflated tree as cast in bind; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeBtn;

  @NonNull
  public final EditText etOverDistance;

  @NonNull
  public final EditText etOvertime;

  @NonNull
  public final EditText etParking;

  @NonNull
  public final EditText etToll;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ShadowLayout lHome;

  @NonNull
  public final ShadowLayout lRoll;

  /**
   * Bound to R.id.layout, not to an id named layout2, so a search of the layout XML for this view
   * must use the id layout.
   */
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layoutCharterExtra;

  @NonNull
  public final RelativeLayout layoutDistance;

  @NonNull
  public final LinearLayout orderFinish;

  @NonNull
  public final SlideChangeView slideChange;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ColorSizeTextView tvCharterFeeTotal;

  @NonNull
  public final TextView tvDistanceAll;

  @NonNull
  public final TextView tvDistancePlan;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; each
   * field is assigned once here and never changes.
   */
  private ActivityOrderFinishBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView changeBtn, @NonNull EditText etOverDistance, @NonNull EditText etOvertime,
      @NonNull EditText etParking, @NonNull EditText etToll, @NonNull ImageView iv1,
      @NonNull ShadowLayout lHome, @NonNull ShadowLayout lRoll, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layoutCharterExtra, @NonNull RelativeLayout layoutDistance,
      @NonNull LinearLayout orderFinish, @NonNull SlideChangeView slideChange, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull ColorSizeTextView tvCharterFeeTotal,
      @NonNull TextView tvDistanceAll, @NonNull TextView tvDistancePlan, @NonNull TextView tvGo,
      @NonNull TextView tvIndex, @NonNull ColorSizeTextView tvOrderMoney, @NonNull TextView tvRed,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.back = back;
    this.changeBtn = changeBtn;
    this.etOverDistance = etOverDistance;
    this.etOvertime = etOvertime;
    this.etParking = etParking;
    this.etToll = etToll;
    this.iv1 = iv1;
    this.lHome = lHome;
    this.lRoll = lRoll;
    this.layout2 = layout2;
    this.layoutCharterExtra = layoutCharterExtra;
    this.layoutDistance = layoutDistance;
    this.orderFinish = orderFinish;
    this.slideChange = slideChange;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCharterFeeTotal = tvCharterFeeTotal;
    this.tvDistanceAll = tvDistanceAll;
    this.tvDistancePlan = tvDistancePlan;
    this.tvGo = tvGo;
    this.tvIndex = tvIndex;
    this.tvOrderMoney = tvOrderMoney;
    this.tvRed = tvRed;
    this.tvTip = tvTip;
  }

  /**
   * This is the object passed to bind, so its parent and layout params are whatever inflate or the
   * caller gave it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container from which to build layout params, so the
   * params declared on the XML root element are not applied to the returned root.
   */
  @NonNull
  public static ActivityOrderFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot true it would return parent instead
    // of the inflated view, and bind would then search the wrong tree. Passing parent still lets
    // the inflater build layout params for the root from parent's type.
    View root = inflater.inflate(R.layout.activity_order_finish, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFinishBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Every break jumps past this block with id still holding the lookup that failed; reaching the
    // return inside means all lookups succeeded. Lookups run in field order, so when several views
    // are missing only the first one is reported.
    missingId: {
      id = R.id.back;
      // The cast throws ClassCastException if the view with this id has another class; that case
      // does not go through the missing-id message below.
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_btn;
      TextView changeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.et_over_distance;
      EditText etOverDistance = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOverDistance == null) {
        break missingId;
      }

      id = R.id.et_overtime;
      EditText etOvertime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOvertime == null) {
        break missingId;
      }

      id = R.id.et_parking;
      EditText etParking = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etParking == null) {
        break missingId;
      }

      id = R.id.et_toll;
      EditText etToll = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etToll == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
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

      // The id is layout while the field is layout2.
      id = R.id.layout;
      LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_charter_extra;
      LinearLayout layoutCharterExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCharterExtra == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      RelativeLayout layoutDistance = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.order_finish;
      LinearLayout orderFinish = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderFinish == null) {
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

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_charter_fee_total;
      ColorSizeTextView tvCharterFeeTotal = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharterFeeTotal == null) {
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

      id = R.id.tv_order_money;
      ColorSizeTextView tvOrderMoney = (ColorSizeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the layout's top element is not a RelativeLayout, and that check runs only after all
      // children were found.
      return new ActivityOrderFinishBinding((RelativeLayout) rootView, back, changeBtn,
          etOverDistance, etOvertime, etParking, etToll, iv1, lHome, lRoll, layout2,
          layoutCharterExtra, layoutDistance, orderFinish, slideChange, tv, tv1, tvCharterFeeTotal,
          tvDistanceAll, tvDistancePlan, tvGo, tvIndex, tvOrderMoney, tvRed, tvTip);
    }
    // Resources.getResourceName returns the full name in the form package:type/entry. For example,
    // if every lookup up to etParking succeeds and et_toll is absent, id is R.id.et_toll and the
    // message ends with :id/et_toll.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object has been built at this point, so a failed bind leaves nothing half filled
    // in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
