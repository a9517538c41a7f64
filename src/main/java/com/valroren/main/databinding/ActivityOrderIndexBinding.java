/*
 * Gives typed access to the views of the order index layout, with one public final field per
 * required child. The inflate methods turn R.layout.activity_order_index into a view tree and call
 * bind on its root. bind looks up twenty children by id in a fixed order, casts each one and
 * builds the binding through the private constructor. It returns only when all of them exist;
 * otherwise it throws NullPointerException naming the first id it could not find. The root must be
 * a ConstraintLayout.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

public final class ActivityOrderIndexBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivCityArrow;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final ShadowLayout lBottom;

  @NonNull
  public final ShadowLayout lHome;

  @NonNull
  public final ShadowLayout lRoll;

  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final LinearLayout llTabStation;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tabIndex;

  @NonNull
  public final TabLayout tabPickUp;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvIndex;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without a cast
   * failing.
   */
  @NonNull
  public final View vStatusBar;

  @NonNull
  public final EmptyDataView viewEmptyData;

  /**
   * Reachable only from bind, which supplies arguments that have already been checked for null.
   */
  private ActivityOrderIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatImageView ivCityArrow,
      @NonNull AppCompatImageView ivSort, @NonNull ShadowLayout lBottom,
      @NonNull ShadowLayout lHome, @NonNull ShadowLayout lRoll, @NonNull LinearLayout layoutCity,
      @NonNull FrameLayout layoutTitle, @NonNull LinearLayout llTabStation,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TabLayout tabIndex, @NonNull TabLayout tabPickUp, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCityName, @NonNull TextView tvGo, @NonNull TextView tvIndex,
      @NonNull View vStatusBar, @NonNull EmptyDataView viewEmptyData) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCityArrow = ivCityArrow;
    this.ivSort = ivSort;
    this.lBottom = lBottom;
    this.lHome = lHome;
    this.lRoll = lRoll;
    this.layoutCity = layoutCity;
    this.layoutTitle = layoutTitle;
    this.llTabStation = llTabStation;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tabIndex = tabIndex;
    this.tabPickUp = tabPickUp;
    this.titleBar = titleBar;
    this.tvCityName = tvCityName;
    this.tvGo = tvGo;
    this.tvIndex = tvIndex;
    this.vStatusBar = vStatusBar;
    this.viewEmptyData = viewEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The returned root is not attached anywhere unless inflate was called with attachToParent
    // true or the caller added it.
    return rootView;
  }

  @NonNull
  public static ActivityOrderIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching; the layout params written on the
    // XML root are then dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach, so the inflater returns the
    // layout's own root and not parent. parent, when given, is still used to create fitting layout
    // params for that root.
    View root = inflater.inflate(R.layout.activity_order_index, parent, false);
    // A true flag requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderIndexBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // break skips straight to the error path with id left at the lookup that failed. Lookups run
    // in field order, so with both tab_index and tab_pick_up missing, only tab_index is named.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_city_arrow;
      // The AppCompat cast fails with ClassCastException if the layout declares a plain ImageView
      // for this id; that failure is separate from the missing-view error.
      AppCompatImageView ivCityArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCityArrow == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      AppCompatImageView ivSort = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.l_bottom;
      ShadowLayout lBottom = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_city;
      LinearLayout layoutCity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCity == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_tab_station;
      LinearLayout llTabStation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTabStation == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tab_index;
      TabLayout tabIndex = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabIndex == null) {
        break missingId;
      }

      id = R.id.tab_pick_up;
      TabLayout tabPickUp = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPickUp == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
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

      id = R.id.v_status_bar;
      // There is no cast here, so only absence of the id can fail this step.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.view_empty_data;
      EmptyDataView viewEmptyData = (EmptyDataView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyData == null) {
        break missingId;
      }

      // All twenty children were found. The root is cast to ConstraintLayout only now, so a wrong
      // root type fails after the child lookups rather than before them.
      return new ActivityOrderIndexBinding((ConstraintLayout) rootView, imageView, ivCityArrow,
          ivSort, lBottom, lHome, lRoll, layoutCity, layoutTitle, llTabStation, refreshLayout,
          rvList, tabIndex, tabPickUp, titleBar, tvCityName, tvGo, tvIndex, vStatusBar,
          viewEmptyData);
    }
    // Converts the numeric id into its resource name of the form package:type/entry. For example,
    // a missing view_empty_data gives a message ending in :id/view_empty_data, which can be
    // searched for in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
