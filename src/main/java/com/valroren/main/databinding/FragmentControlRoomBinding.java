/*
 * Base binding for the fragment_control_room layout. It exposes a search row, a clearable search
 * text field, a refresh layout, the list RecyclerView and an empty-data view. The constructor
 * stores the views in final fields after initialising ViewDataBinding. Every bind and inflate
 * overload resolves through ViewDataBinding with R.layout.fragment_control_room and casts the
 * result to this type. The component-free overloads pass null through to the deprecated ones.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

public abstract class FragmentControlRoomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ClearEditText searchLocateContentEt;

  @NonNull
  public final EmptyDataView viewEmptyData;

  public FragmentControlRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lSearch, SmartRefreshLayout refreshLayout, RecyclerView rvList,
      ClearEditText searchLocateContentEt, EmptyDataView viewEmptyData) {
    // The superclass call must come first, and the five views are assigned afterward in
    // declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.lSearch = lSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.searchLocateContentEt = searchLocateContentEt;
    this.viewEmptyData = viewEmptyData;
  }

  public static FragmentControlRoomBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static FragmentControlRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentControlRoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to fragment_control_room; otherwise the cast to
    // FragmentControlRoomBinding throws ClassCastException.
    return (FragmentControlRoomBinding)ViewDataBinding.bind(component, view, R.layout.fragment_control_room);
  }

  @Deprecated
  @NonNull
  public static FragmentControlRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. When it is false, parent
    // only supplies layout parameters.
    return (FragmentControlRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_control_room, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentControlRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentControlRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller receives a detached root
    // view.
    return (FragmentControlRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_control_room, null, false, component);
  }
}
