/*
 * Base binding for the fragment_home layout. It exposes a search icon, a tab row with its
 * TabLayout, a refresh layout, a status bar view and a ViewPager2. The six views are kept in final
 * fields set once in the constructor. Every bind and inflate overload resolves through
 * ViewDataBinding with R.layout.fragment_home and casts the result to this type. The shorter
 * overloads pass a null component to the deprecated ones.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.main.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSearch, LinearLayout llTabLayout, SmartRefreshLayout refreshLayout,
      View stateBar, TabLayout tabHome, ViewPager2 viewPager) {
    // The superclass receives the component, root and local field count before the six view
    // references are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.llTabLayout = llTabLayout;
    this.refreshLayout = refreshLayout;
    this.stateBar = stateBar;
    this.tabHome = tabHome;
    this.viewPager = viewPager;
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails with ClassCastException if the view's layout does not produce a
    // FragmentHomeBinding.
    return (FragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A null parent is allowed. With attachToParent true, the root is added to parent; otherwise
    // it is returned unattached.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is fixed to null and attachToParent to false for this form.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }
}
