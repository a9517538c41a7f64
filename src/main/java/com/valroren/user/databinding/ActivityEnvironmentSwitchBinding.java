/*
 * Exposes the views of the environment switch screen as typed final fields, and gives static entry
 * points that build the binding by inflating R.layout.activity_environment_switch or by attaching
 * to a view that is already inflated. Every entry point ends in one of two ViewDataBinding calls,
 * inflateInternal or bind, each given this layout id. The shorter overloads only fill in a null
 * parent or a null binding component before delegating. The constructor assigns the fields once,
 * so callers read views straight from the binding instead of looking them up by id.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.valroren.user.R;

public abstract class ActivityEnvironmentSwitchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaveEnvironment;

  @NonNull
  public final AppCompatRadioButton rbDebugEnvironment;

  @NonNull
  public final AppCompatRadioButton rbReleaseEnvironment;

  @NonNull
  public final AppCompatRadioButton rbUatEnvironment;

  @NonNull
  public final RadioGroup rgEnvironment;

  @NonNull
  public final AppCompatTextView tvCurrentEnvironment;

  @NonNull
  public final AppCompatTextView tvCurrentKey;

  @NonNull
  public final AppCompatTextView tvPackageEnvironment;

  @NonNull
  public final AppCompatTextView tvSelectedKey;

  /**
   * Subclasses hand the root view and local field count to the base class, which Java requires
   * before any field is stored. The nine views must arrive in the parameter order shown, because
   * same-typed radio buttons or text views passed in another order would silently swap.
   */
  public ActivityEnvironmentSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSaveEnvironment,
      AppCompatRadioButton rbDebugEnvironment, AppCompatRadioButton rbReleaseEnvironment,
      AppCompatRadioButton rbUatEnvironment, RadioGroup rgEnvironment,
      AppCompatTextView tvCurrentEnvironment, AppCompatTextView tvCurrentKey,
      AppCompatTextView tvPackageEnvironment, AppCompatTextView tvSelectedKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveEnvironment = btnSaveEnvironment;
    this.rbDebugEnvironment = rbDebugEnvironment;
    this.rbReleaseEnvironment = rbReleaseEnvironment;
    this.rbUatEnvironment = rbUatEnvironment;
    this.rgEnvironment = rgEnvironment;
    this.tvCurrentEnvironment = tvCurrentEnvironment;
    this.tvCurrentKey = tvCurrentKey;
    this.tvPackageEnvironment = tvPackageEnvironment;
    this.tvSelectedKey = tvSelectedKey;
  }

  public static ActivityEnvironmentSwitchBinding bind(@NonNull View view) {
    // The base bind call is told this layout id, so view should be the root of an
    // activity_environment_switch layout.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEnvironmentSwitchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEnvironmentSwitchBinding) ViewDataBinding.bind(component, view, R.layout.activity_environment_switch);
  }

  @NonNull
  public static ActivityEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with a null component, which inflates with no parent and
    // never attaches.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through unchanged and leaves the binding component null.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityEnvironmentSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_environment_switch, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every path through this overload inflates without a parent and without attaching, so the
    // root gets no layout params from a container.
    return (ActivityEnvironmentSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_environment_switch, null, false, component);
  }
}
