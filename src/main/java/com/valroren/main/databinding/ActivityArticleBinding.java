/*
 * Declares the typed view fields for the activity_article layout on top of the data-binding base
 * class, together with static factories that produce it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_article, and every bind overload ends in
 * the base class's bind with the same layout ID. In both cases the result is cast to this abstract
 * type, so the concrete object is whatever those library calls create for that layout. The
 * overloads without a component argument pass null for it.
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
import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

/**
 * @noinspection ALL
 */
public abstract class ActivityArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called by the generated subclass constructor with the views already found; _localFieldCount
   * tells the base class how many observable local fields to track.
   */
  public ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSearch, LinearLayout llTabLayout, TabLayout tabHome, TitleBar titleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.llTabLayout = llTabLayout;
    this.tabHome = tabHome;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with a null component, which passes no parent and never
    // attaches.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library returning the binding that is registered for this layout ID.
    return (ActivityArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_article, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_article, null, false, component);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the base class's static bind(Object, View, int), which the different argument
    // order keeps apart from this class's own bind overloads.
    return (ActivityArticleBinding)bind(component, view, R.layout.activity_article);
  }
}
