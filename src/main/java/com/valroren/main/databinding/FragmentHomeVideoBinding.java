/*
 * Base binding for the fragment_home_video layout, exposing its recycler view, refresh layout and
 * empty-data view as final fields. Every bind and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_home_video, and the result is cast to this type. The
 * overloads without a component forward null to the deprecated forms.
 */
package com.valroren.main.databinding;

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
import com.valroren.main.R;

public abstract class FragmentHomeVideoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EmptyDataView viewEmptyData;

  public FragmentHomeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, EmptyDataView viewEmptyData) {
    // The superclass is set up first, and then the three views are stored permanently in final
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewEmptyData = viewEmptyData;
  }

  public static FragmentHomeVideoBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentHomeVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view from another layout makes this cast throw ClassCastException.
    return (FragmentHomeVideoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home_video);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent. false returns it unattached, with parent used
    // only for layout parameters when it is non-null.
    return (FragmentHomeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_video, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This always inflates with no parent and does not attach the root.
    return (FragmentHomeVideoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_video, null, false, component);
  }
}
