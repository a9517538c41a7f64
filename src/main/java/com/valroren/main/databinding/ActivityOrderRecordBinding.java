/*
 * Binds the activity_order_record layout, rooted at a ConstraintLayout, to nine typed views: a
 * refresh container, a RecyclerView, a title bar, an empty-data view, three ShadowLayout
 * containers and two text views. inflate produces the tree and always passes its root to bind.
 * bind finds each id in turn and calls the private constructor only after all are found. Fields
 * and lookup order are the same as in ActivityOrderReadyBinding; the layout resource is what
 * differs.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout lBottom;

  @NonNull
  public final ShadowLayout lHome;

  @NonNull
  public final ShadowLayout lRoll;

  /**
   * bind casts the view under refresh_layout to SmartRefreshLayout; declaring another type for
   * that id makes binding throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This class sets no adapter on the list; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final EmptyDataView viewEmptyData;

  private ActivityOrderRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout lBottom, @NonNull ShadowLayout lHome, @NonNull ShadowLayout lRoll,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TitleBar titleBar, @NonNull TextView tvGo, @NonNull TextView tvSetting,
      @NonNull EmptyDataView viewEmptyData) {
    this.rootView = rootView;
    this.lBottom = lBottom;
    this.lHome = lHome;
    this.lRoll = lRoll;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.tvGo = tvGo;
    this.tvSetting = tvSetting;
    this.viewEmptyData = viewEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns this layout's root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    // Ids are checked in a fixed order, and the first null ends the search, so at most one missing
    // id is ever reported per call.
    missingId: {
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

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.view_empty_data;
      EmptyDataView viewEmptyData = (EmptyDataView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyData == null) {
        break missingId;
      }

      return new ActivityOrderRecordBinding((ConstraintLayout) rootView, lBottom, lHome, lRoll,
          refreshLayout, rvList, titleBar, tvGo, tvSetting, viewEmptyData);
    }
    // For example, if every view exists except view_empty_data, the last lookup fails and the
    // message names view_empty_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
