/*
 * Declares the data-binding type for the city-selection screen, exposing its nine views as final
 * fields: a search box, two lists, a letter index, an overlay, a title bar and more. The static
 * inflate and bind overloads pass the layout ID R.layout.activity_select_city to the data binding
 * library, which creates and returns the binding mapped to that layout;
 * ActivitySelectCityBindingImpl supplies the abstract behaviour. The overloads without a component
 * argument delegate to the deprecated ones with a null component.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroren.common.view.TitleBar;
import com.valroren.main.R;
import com.valroren.main.view.LetterListView;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView noSearchResultTv;

  @NonNull
  public final TextView overlay;

  @NonNull
  public final ListView searchCityLv;

  @NonNull
  public final EditText searchLocateContentEt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout toolBarFl;

  @NonNull
  public final LetterListView totalCityLettersLv;

  @NonNull
  public final ListView totalCityLv;

  @NonNull
  public final View vStatusBar;

  /**
   * The first three arguments go straight to ViewDataBinding, which uses _localFieldCount to size
   * its tracking of observed fields. The view arguments must follow the order of the parameter
   * list, since each is assigned to the field of the same name.
   */
  public ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noSearchResultTv, TextView overlay, ListView searchCityLv,
      EditText searchLocateContentEt, TitleBar titleBar, FrameLayout toolBarFl,
      LetterListView totalCityLettersLv, ListView totalCityLv, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noSearchResultTv = noSearchResultTv;
    this.overlay = overlay;
    this.searchCityLv = searchCityLv;
    this.searchLocateContentEt = searchLocateContentEt;
    this.titleBar = titleBar;
    this.toolBarFl = toolBarFl;
    this.totalCityLettersLv = totalCityLettersLv;
    this.totalCityLv = totalCityLv;
    this.vStatusBar = vStatusBar;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with no root, so the inflated view is not attached and has
    // no layout parameters from a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library builds for it. The
    // result is cast to this type, so it has to be a binding registered for this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }

  public static ActivitySelectCityBinding bind(@NonNull View view) {
    // A null component leaves the library's default binding component in effect.
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind with this layout's ID, so the view passed in must be
    // the root of activity_select_city.
    return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
  }
}
