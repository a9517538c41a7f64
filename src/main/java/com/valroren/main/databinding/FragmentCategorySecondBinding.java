/*
 * Base binding for the fragment_category_second layout, holding its recycler view and empty-data
 * view. The bind and inflate overloads resolve to ViewDataBinding with that layout id and cast the
 * result to this type. The overloads without a component argument delegate to the deprecated forms
 * with null.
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

import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public abstract class FragmentCategorySecondBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyDataView viewEmptyData;

  public FragmentCategorySecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, EmptyDataView viewEmptyData) {
    // The superclass is initialised first, and then the two views are stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.viewEmptyData = viewEmptyData;
  }

  public static FragmentCategorySecondBinding bind(@NonNull View view) {
    // This delegates to the two-argument form with a null component.
    return bind(view, null);
  }

  @NonNull
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentCategorySecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCategorySecondBinding)ViewDataBinding.bind(component, view, R.layout.fragment_category_second);
  }

  @Deprecated
  @NonNull
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent. The cast throws
    // ClassCastException if the layout yields another binding type.
    return (FragmentCategorySecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_second, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // This resolves to inflateInternal with a null parent and attachToParent false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCategorySecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_second, null, false, component);
  }
}
