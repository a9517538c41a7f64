/*
 * Base binding for the fragment_category layout, exposing its status bar view, tab recycler view,
 * empty-data view and ViewPager2 as final fields. Every bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.fragment_category. The
 * result is then cast to this type. The overloads without a component pass null to the deprecated
 * ones, so there is a single path for each operation.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View stateBar;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final EmptyDataView viewEmptyData;

  @NonNull
  public final ViewPager2 viewPager2;

  public FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View stateBar, RecyclerView tabRecyclerView, EmptyDataView viewEmptyData,
      ViewPager2 viewPager2) {
    // The superclass is set up with the component, root and local field count before the views are
    // stored. Because the fields are final, they keep these references for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.stateBar = stateBar;
    this.tabRecyclerView = tabRecyclerView;
    this.viewEmptyData = viewEmptyData;
    this.viewPager2 = viewPager2;
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit cast throws ClassCastException if the binding returned for this view is not a
    // FragmentCategoryBinding.
    return (FragmentCategoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_category);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attachToParent are fixed here as null and false, so the root comes back
    // unattached to any view group.
    return (FragmentCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }
}
