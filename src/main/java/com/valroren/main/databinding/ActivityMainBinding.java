/*
 * Declares the data-binding class for the activity_main layout, exposing typed, final references
 * to its 25 views. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_main layout id, and bind passes that id to the base bind. Since the class is abstract,
 * these factories hand back a concrete subclass that the base class creates. The deprecated
 * overloads are the only ones that accept a binding component; the others pass null for it.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final ConstraintLayout lCenter;

  @NonNull
  public final ShadowLayout lGo;

  @NonNull
  public final LinearLayout lHall;

  @NonNull
  public final LinearLayout lMy;

  @NonNull
  public final LinearLayout lOrderTip;

  @NonNull
  public final LinearLayout lRecord;

  @NonNull
  public final LinearLayout lSnatch;

  @NonNull
  public final ConstraintLayout lTop;

  @NonNull
  public final LinearLayout lWallet;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Typed as the refresh container from the imported smart refresh library, so the layout view
   * under refresh_layout must be that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvGoOrder;

  /**
   * tvHour, tvIncome, tvReward and tvSingle use the ColorSizeTextView type from the common view
   * package, while tvIncome1 and the other text fields are plain TextView.
   */
  @NonNull
  public final ColorSizeTextView tvHour;

  @NonNull
  public final ColorSizeTextView tvIncome;

  @NonNull
  public final TextView tvIncome1;

  @NonNull
  public final ColorSizeTextView tvReward;

  /**
   * Typed as a ShadowLayout, not a text view, despite the tv prefix; callers get no TextView
   * methods from it.
   */
  @NonNull
  public final ShadowLayout tvSetting;

  @NonNull
  public final ColorSizeTextView tvSingle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a bare View, so only View methods are available on it.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Stores the views it is given; locating them and passing _localFieldCount to the base class
   * happen before this constructor runs.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView ivTop, LinearLayout lBottom,
      ConstraintLayout lCenter, ShadowLayout lGo, LinearLayout lHall, LinearLayout lMy,
      LinearLayout lOrderTip, LinearLayout lRecord, LinearLayout lSnatch, ConstraintLayout lTop,
      LinearLayout lWallet, LinearLayout llMenu, SmartRefreshLayout refreshLayout,
      RecyclerView rvBanner, TextView tvGo, TextView tvGoOrder, ColorSizeTextView tvHour,
      ColorSizeTextView tvIncome, TextView tvIncome1, ColorSizeTextView tvReward,
      ShadowLayout tvSetting, ColorSizeTextView tvSingle, TextView tvTitle, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivTop = ivTop;
    this.lBottom = lBottom;
    this.lCenter = lCenter;
    this.lGo = lGo;
    this.lHall = lHall;
    this.lMy = lMy;
    this.lOrderTip = lOrderTip;
    this.lRecord = lRecord;
    this.lSnatch = lSnatch;
    this.lTop = lTop;
    this.lWallet = lWallet;
    this.llMenu = llMenu;
    this.refreshLayout = refreshLayout;
    this.rvBanner = rvBanner;
    this.tvGo = tvGo;
    this.tvGoOrder = tvGoOrder;
    this.tvHour = tvHour;
    this.tvIncome = tvIncome;
    this.tvIncome1 = tvIncome1;
    this.tvReward = tvReward;
    this.tvSetting = tvSetting;
    this.tvSingle = tvSingle;
    this.tvTitle = tvTitle;
    this.vStatusBar = vStatusBar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload that takes a component, with null for it, so the
    // layout is inflated with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so no binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout, attaches it when attachToRoot is true, and builds the
    // binding for this layout id.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Passes a null component to the deprecated overload below.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding built for this layout id, which is cast to this
    // type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
