/*
 * Exposes the 22 views of the activity_my layout as typed final fields of a data binding, and
 * offers static ways to create that binding. Creation either inflates R.layout.activity_my through
 * ViewDataBinding.inflateInternal or binds an existing view through ViewDataBinding.bind. The
 * convenience overloads only add a null parent or a null component before delegating. The
 * constructor stores each view once, so callers read views directly instead of calling
 * findViewById.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.valroren.user.R;

public abstract class ActivityMyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView changePhone;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivOrderReady;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final LinearLayout lCard;

  @NonNull
  public final LinearLayout lCustomer;

  @NonNull
  public final LinearLayout lHall;

  @NonNull
  public final LinearLayout lHeatMap;

  @NonNull
  public final LinearLayout lInviteEntryBottom;

  @NonNull
  public final LinearLayout lInviteEntryTop;

  /**
   * Unlike most of the l-prefixed fields, this one is a ConstraintLayout, so code that handles
   * those containers as LinearLayout must leave it out.
   */
  @NonNull
  public final ConstraintLayout lMore;

  @NonNull
  public final LinearLayout lOrderSub;

  /**
   * Typed as ShadowLayout rather than LinearLayout, so it can only be assigned to ShadowLayout or
   * one of its supertypes.
   */
  @NonNull
  public final ShadowLayout lOut;

  @NonNull
  public final LinearLayout lPreference;

  @NonNull
  public final LinearLayout lRecord;

  @NonNull
  public final LinearLayout lScore;

  @NonNull
  public final LinearLayout lSetting;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View vStatusBar;

  /**
   * Expects the 22 views in exactly this parameter order. Many share a type, such as the
   * LinearLayout fields, so passing them in another order would compile and silently swap views.
   */
  public ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView changePhone, AppCompatImageView ivBack, AppCompatImageView ivHead,
      AppCompatImageView ivOrderReady, AppCompatImageView ivWallet, LinearLayout lCard,
      LinearLayout lCustomer, LinearLayout lHall, LinearLayout lHeatMap,
      LinearLayout lInviteEntryBottom, LinearLayout lInviteEntryTop, ConstraintLayout lMore,
      LinearLayout lOrderSub, ShadowLayout lOut, LinearLayout lPreference, LinearLayout lRecord,
      LinearLayout lScore, LinearLayout lSetting, AppCompatTextView tvMore, AppCompatTextView tvName,
      AppCompatTextView tvPhone, View vStatusBar) {
    // The root and local field count go to the base class first, as Java requires before the
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhone = changePhone;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivOrderReady = ivOrderReady;
    this.ivWallet = ivWallet;
    this.lCard = lCard;
    this.lCustomer = lCustomer;
    this.lHall = lHall;
    this.lHeatMap = lHeatMap;
    this.lInviteEntryBottom = lInviteEntryBottom;
    this.lInviteEntryTop = lInviteEntryTop;
    this.lMore = lMore;
    this.lOrderSub = lOrderSub;
    this.lOut = lOut;
    this.lPreference = lPreference;
    this.lRecord = lRecord;
    this.lScore = lScore;
    this.lSetting = lSetting;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vStatusBar = vStatusBar;
  }

  public static ActivityMyBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_my so the base class knows which layout the view belongs to. A null
    // component means no binding component is used.
    return (ActivityMyBinding) ViewDataBinding.bind(component, view, R.layout.activity_my);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with null, which inflates with no parent and never
    // attaches.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and supplies only a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches and uses no parent, so the root gets no layout params from a container.
    return (ActivityMyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my, null, false, component);
  }
}
