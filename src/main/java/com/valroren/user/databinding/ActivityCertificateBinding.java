/*
 * Declares the typed view fields for the certificate layout on top of the data binding library's
 * ViewDataBinding. Every inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.activity_certificate, and each bind overload into ViewDataBinding.bind. The library
 * builds the concrete binding object, and these methods cast it back to this type. The component
 * argument is null on every non-deprecated path.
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

public abstract class ActivityCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCertificationBusiness;

  @NonNull
  public final ConstraintLayout clCertificationFile;

  @NonNull
  public final ConstraintLayout clCertificationTrade;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final AppCompatImageView ivClearCache;

  @NonNull
  public final AppCompatTextView tvCache;

  @NonNull
  public final AppCompatTextView tvCurrentVersion;

  public ActivityCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCertificationBusiness, ConstraintLayout clCertificationFile,
      ConstraintLayout clCertificationTrade, ConstraintLayout clClearCache,
      AppCompatImageView ivClearCache, AppCompatTextView tvCache,
      AppCompatTextView tvCurrentVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCertificationBusiness = clCertificationBusiness;
    this.clCertificationFile = clCertificationFile;
    this.clCertificationTrade = clCertificationTrade;
    this.clClearCache = clClearCache;
    this.ivClearCache = ivClearCache;
    this.tvCache = tvCache;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with a null component, giving no parent and
    // no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only a null component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCertificateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_certificate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attach to false, so the view is created detached and the caller must
    // add it to a container.
    return (ActivityCertificateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_certificate, null, false, component);
  }

  public static ActivityCertificateBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating one; no component is supplied.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCertificateBinding)ViewDataBinding.bind(component, view, R.layout.activity_certificate);
  }
}
