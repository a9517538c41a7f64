/*
 * Declares the settings screen binding: fifteen final view fields set by the constructor, plus
 * static factories for R.layout.activity_setting. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in the three-argument bind, each
 * with that layout id.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroren.user.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clCertificate;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final ConstraintLayout clEnvironmentSwitch;

  @NonNull
  public final ConstraintLayout clFloatingWindow;

  @NonNull
  public final ConstraintLayout clLogoff;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPersonInfoList;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clThirdInfoList;

  @NonNull
  public final AppCompatImageView ivClearCache;

  @NonNull
  public final AppCompatImageView ivEnvironmentSwitch;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvCurrentEnvironment;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  /**
   * Views arrive already resolved, in this fixed order; subclasses pass them positionally, so
   * reordering same-typed parameters would still compile but put views in the wrong fields.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout, ConstraintLayout clCertificate, ConstraintLayout clClearCache,
      ConstraintLayout clEnvironmentSwitch, ConstraintLayout clFloatingWindow,
      ConstraintLayout clLogoff, ConstraintLayout clNotification, ConstraintLayout clPersonInfoList,
      ConstraintLayout clPrivacyPolicy, ConstraintLayout clThirdInfoList,
      AppCompatImageView ivClearCache, AppCompatImageView ivEnvironmentSwitch,
      AppCompatTextView tvCache, AppCompatTextView tvCurrentEnvironment,
      AppCompatTextView tvCurrentVersion) {
    // The base class receives the binding component, root view and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clCertificate = clCertificate;
    this.clClearCache = clClearCache;
    this.clEnvironmentSwitch = clEnvironmentSwitch;
    this.clFloatingWindow = clFloatingWindow;
    this.clLogoff = clLogoff;
    this.clNotification = clNotification;
    this.clPersonInfoList = clPersonInfoList;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clThirdInfoList = clThirdInfoList;
    this.ivClearCache = ivClearCache;
    this.ivEnvironmentSwitch = ivEnvironmentSwitch;
    this.tvCache = tvCache;
    this.tvCurrentEnvironment = tvCurrentEnvironment;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with a null component, so the layout is
    // inflated without a parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with no component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result needs no explicit cast;
    // attachToRoot is passed straight through.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false attach, so the returned root stands alone.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // For a view that is already inflated; no component is passed.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast to
    // this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
