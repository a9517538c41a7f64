/*
 * Binds the activity_address_search layout to typed references for its nine required child views.
 * Both inflate overloads build the layout without attaching it, add its root to the parent only
 * when asked, and then hand the root to bind. bind looks each child up by ID in a fixed order and
 * stops at the first one it cannot find, throwing an exception that carries that view's resource
 * name. Only when all nine lookups succeed does it build the binding, which holds the root and
 * every child for the caller to reach directly.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.lihang.ShadowLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

/**
 * @noinspection ALL
 */
public final class ActivityAddressSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts whatever view it is given to ConstraintLayout, so the
   * layout's top-level view must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText edAddress;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShadowLayout lBottom;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final EmptyDataView viewEmptyData;

  private ActivityAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText edAddress, @NonNull AppCompatImageView ivBack,
      @NonNull ShadowLayout lBottom, @NonNull MapView mapView, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tvSearch, @NonNull View vStatusBar,
      @NonNull EmptyDataView viewEmptyData) {
    this.rootView = rootView;
    this.edAddress = edAddress;
    this.ivBack = ivBack;
    this.lBottom = lBottom;
    this.mapView = mapView;
    this.rvList = rvList;
    this.tv = tv;
    this.tvSearch = tvSearch;
    this.vStatusBar = vStatusBar;
    this.viewEmptyData = viewEmptyData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot into a view tree itself,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent, when given, still supply layout params
    // while the returned view stays the layout's own root. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a failed lookup it still holds the ID of the
    // missing view for the error message.
    int id;
    // A null lookup breaks out of this block, while the path where every lookup succeeds returns
    // inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ed_address;
      ClearEditText edAddress = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.l_bottom;
      ShadowLayout lBottom = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      // Fetched as a plain View with no cast, so this ID may belong to any view type.
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      id = R.id.view_empty_data;
      EmptyDataView viewEmptyData = (EmptyDataView) ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyData == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is any other type, even when all nine
      // children are present.
      return new ActivityAddressSearchBinding((ConstraintLayout) rootView, edAddress, ivBack,
          lBottom, mapView, rvList, tv, tvSearch, vStatusBar, viewEmptyData);
    }
    // For example, if rv_list is absent, id still holds R.id.rv_list and the message ends with
    // that ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
