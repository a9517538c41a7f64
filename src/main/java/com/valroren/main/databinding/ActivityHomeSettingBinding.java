/*
 * Holds typed references to the views of the activity_home_setting layout, so callers reach them
 * without repeated id lookups. Callers get an instance from an inflate method, which inflates the
 * layout and hands its root to bind, or call bind directly on a root that is already inflated.
 * bind looks up each required child by id, stops at the first one that is absent and throws with
 * that id's resource name. When every lookup succeeds, bind passes all the views to the private
 * constructor. The fields are final, so a binding never changes which views it points to.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

public final class ActivityHomeSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a text view rather than an edit text, so the cast in bind succeeds only if the layout
   * holds an AppCompatTextView, or a subclass of it, under ed_car_type.
   */
  @NonNull
  public final AppCompatTextView edCarType;

  /**
   * edHighest and edLowest are the only editable field types in this binding; every other text
   * field is a display type.
   */
  @NonNull
  public final AppCompatEditText edHighest;

  @NonNull
  public final AppCompatEditText edLowest;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivHighestMinus;

  @NonNull
  public final AppCompatImageView ivHighestPlus;

  @NonNull
  public final AppCompatImageView ivLowestMinus;

  @NonNull
  public final AppCompatImageView ivLowestPlus;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final AppCompatImageView ivPoint1;

  @NonNull
  public final AppCompatImageView ivPoint2;

  @NonNull
  public final AppCompatImageView ivPoint3;

  @NonNull
  public final AppCompatImageView ivPoint4;

  @NonNull
  public final LinearLayout lDate;

  @NonNull
  public final ShadowLayout lDelete;

  @NonNull
  public final ShadowLayout lNew;

  @NonNull
  public final ShadowLayout lSave;

  @NonNull
  public final ShadowLayout lSelectAll;

  @NonNull
  public final LinearLayout lTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Typed as a plain TextView, unlike the AppCompat-typed text fields, so any TextView subclass in
   * the layout satisfies the cast in bind.
   */
  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores each reference.
   */
  private ActivityHomeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView edCarType, @NonNull AppCompatEditText edHighest,
      @NonNull AppCompatEditText edLowest, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivHighestMinus, @NonNull AppCompatImageView ivHighestPlus,
      @NonNull AppCompatImageView ivLowestMinus, @NonNull AppCompatImageView ivLowestPlus,
      @NonNull AppCompatImageView ivPoint, @NonNull AppCompatImageView ivPoint1,
      @NonNull AppCompatImageView ivPoint2, @NonNull AppCompatImageView ivPoint3,
      @NonNull AppCompatImageView ivPoint4, @NonNull LinearLayout lDate,
      @NonNull ShadowLayout lDelete, @NonNull ShadowLayout lNew, @NonNull ShadowLayout lSave,
      @NonNull ShadowLayout lSelectAll, @NonNull LinearLayout lTime, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tv3, @NonNull AppCompatTextView tv4,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvSelectAll,
      @NonNull AppCompatTextView tvTime, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.edCarType = edCarType;
    this.edHighest = edHighest;
    this.edLowest = edLowest;
    this.ivDown = ivDown;
    this.ivHighestMinus = ivHighestMinus;
    this.ivHighestPlus = ivHighestPlus;
    this.ivLowestMinus = ivLowestMinus;
    this.ivLowestPlus = ivLowestPlus;
    this.ivPoint = ivPoint;
    this.ivPoint1 = ivPoint1;
    this.ivPoint2 = ivPoint2;
    this.ivPoint3 = ivPoint3;
    this.ivPoint4 = ivPoint4;
    this.lDate = lDate;
    this.lDelete = lDelete;
    this.lNew = lNew;
    this.lSave = lSave;
    this.lSelectAll = lSelectAll;
    this.lTime = lTime;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvSelectAll = tvSelectAll;
    this.tvTime = tvTime;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  /**
   * Returns the view that was passed to bind; for a binding made by inflate, this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater builds no layout params for the
   * root from a parent.
   */
  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent to build layout params for the root even when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at the inflater so that bind receives the layout root itself;
    // with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_home_setting, parent, false);
    // When attachment is requested, the root is added to the parent by hand after inflation, which
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view under which every listed id can be found; the view itself must be a
   * ConstraintLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static ActivityHomeSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, so control reaches the throw below only on a failure, while full success returns from
    // inside the block.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first in this
      // order is reported; with tv_2 and tv_4 both gone, for example, the message names tv_2.
      id = R.id.ed_car_type;
      // A view found under this id but of another type fails the cast with ClassCastException
      // instead of producing the missing-view error.
      AppCompatTextView edCarType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (edCarType == null) {
        break missingId;
      }

      id = R.id.ed_highest;
      AppCompatEditText edHighest = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edHighest == null) {
        break missingId;
      }

      id = R.id.ed_lowest;
      AppCompatEditText edLowest = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (edLowest == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_highest_minus;
      AppCompatImageView ivHighestMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHighestMinus == null) {
        break missingId;
      }

      id = R.id.iv_highest_plus;
      AppCompatImageView ivHighestPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHighestPlus == null) {
        break missingId;
      }

      id = R.id.iv_lowest_minus;
      AppCompatImageView ivLowestMinus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLowestMinus == null) {
        break missingId;
      }

      id = R.id.iv_lowest_plus;
      AppCompatImageView ivLowestPlus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLowestPlus == null) {
        break missingId;
      }

      id = R.id.iv_point;
      AppCompatImageView ivPoint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_point_1;
      AppCompatImageView ivPoint1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.iv_point_2;
      AppCompatImageView ivPoint2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint2 == null) {
        break missingId;
      }

      id = R.id.iv_point_3;
      AppCompatImageView ivPoint3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint3 == null) {
        break missingId;
      }

      id = R.id.iv_point_4;
      AppCompatImageView ivPoint4 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint4 == null) {
        break missingId;
      }

      id = R.id.l_date;
      LinearLayout lDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lDate == null) {
        break missingId;
      }

      id = R.id.l_delete;
      ShadowLayout lDelete = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lDelete == null) {
        break missingId;
      }

      id = R.id.l_new;
      ShadowLayout lNew = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lNew == null) {
        break missingId;
      }

      id = R.id.l_save;
      ShadowLayout lSave = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lSave == null) {
        break missingId;
      }

      id = R.id.l_select_all;
      ShadowLayout lSelectAll = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lSelectAll == null) {
        break missingId;
      }

      id = R.id.l_time;
      LinearLayout lTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lTime == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      AppCompatTextView tv2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      AppCompatTextView tv3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      AppCompatTextView tv4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // Reached only after all 33 lookups succeed; the cast of the root throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityHomeSettingBinding((ConstraintLayout) rootView, edCarType, edHighest,
          edLowest, ivDown, ivHighestMinus, ivHighestPlus, ivLowestMinus, ivLowestPlus, ivPoint,
          ivPoint1, ivPoint2, ivPoint3, ivPoint4, lDate, lDelete, lNew, lSave, lSelectAll, lTime,
          rvList, titleBar, tv, tv1, tv2, tv3, tv4, tvDate, tvDateEnd, tvDateStart, tvSelectAll,
          tvTime, tvTimeEnd, tvTimeStart);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing tv_3
    // gives a name ending in id/tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
