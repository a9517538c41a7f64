/*
 * Exposes the four views of the collect list screen (a RecyclerView, a SmartRefreshLayout, a
 * TitleBar and an EmptyDataView) as final fields of a data binding. It supplies static factories
 * that inflate R.layout.activity_my_collect_list or bind a view that is already inflated. Every
 * factory delegates to ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout
 * id. The shorter overloads only supply null for the parent or the binding component.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.user.R;

public abstract class ActivityMyCollectListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final EmptyDataView viewEmptyData;

  /**
   * Stores each view once, after the root and local field count have gone to the base class. The
   * four views differ in type, so a wrong argument order fails to compile rather than swapping
   * views.
   */
  public ActivityMyCollectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TitleBar titleBar, EmptyDataView viewEmptyData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.viewEmptyData = viewEmptyData;
  }

  public static ActivityMyCollectListBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMyCollectListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout view should come from. A null component
    // means no binding component is used.
    return (ActivityMyCollectListBinding) ViewDataBinding.bind(component, view, R.layout.activity_my_collect_list);
  }

  @NonNull
  public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with null, so the root is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach choice on and leaves the component null.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityMyCollectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collect_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; both inflate(inflater) and inflate(inflater, null)
    // end here.
    return (ActivityMyCollectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collect_list, null, false, component);
  }
}
