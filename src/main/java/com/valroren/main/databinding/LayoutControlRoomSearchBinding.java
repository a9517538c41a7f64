/*
 * Holds typed references to the views of the layout_control_room_search layout for data binding,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument passes null to the overload that takes one,
 * which then calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id. The class is abstract, so every instance those calls return is a subclass whose
 * constructor hands its views up to the constructor here.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public abstract class LayoutControlRoomSearchBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a binding never
   * points at a different view after it is built.
   */
  @NonNull
  public final EditText etPlateSearch;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShadowLayout lCommit;

  @NonNull
  public final LinearLayout llCarSupport;

  @NonNull
  public final LinearLayout llInfoArea;

  @NonNull
  public final LinearLayout llPlateArea;

  @NonNull
  public final LinearLayout llPlateNumber;

  @NonNull
  public final LinearLayout llPlateSearch;

  @NonNull
  public final RecyclerView rvPlateList;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCarModel;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvCarType;

  @NonNull
  public final TextView tvVehicleChannelTypes;

  /**
   * Views are stored in parameter order. Several parameters share a type (five LinearLayouts, five
   * TextViews), so a caller that swaps two of them compiles but leaves fields pointing at the
   * wrong views.
   */
  public LayoutControlRoomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPlateSearch, ImageView ivArrow, ShadowLayout lCommit, LinearLayout llCarSupport,
      LinearLayout llInfoArea, LinearLayout llPlateArea, LinearLayout llPlateNumber,
      LinearLayout llPlateSearch, RecyclerView rvPlateList, TextView tvBrand, TextView tvCarModel,
      TextView tvCarNumber, TextView tvCarType, TextView tvVehicleChannelTypes) {
    // The local field count goes to ViewDataBinding, which sizes its per-field observer
    // bookkeeping from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPlateSearch = etPlateSearch;
    this.ivArrow = ivArrow;
    this.lCommit = lCommit;
    this.llCarSupport = llCarSupport;
    this.llInfoArea = llInfoArea;
    this.llPlateArea = llPlateArea;
    this.llPlateNumber = llPlateNumber;
    this.llPlateSearch = llPlateSearch;
    this.rvPlateList = rvPlateList;
    this.tvBrand = tvBrand;
    this.tvCarModel = tvCarModel;
    this.tvCarNumber = tvCarNumber;
    this.tvCarType = tvCarType;
    this.tvVehicleChannelTypes = tvVehicleChannelTypes;
  }

  @NonNull
  public static LayoutControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as the component keeps this overload on the default binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LayoutControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces this layout. The root and
    // attachToRoot arguments follow the usual LayoutInflater rules.
    return ViewDataBinding.<LayoutControlRoomSearchBinding>inflateInternal(inflater, com.valroren.main.R.layout.layout_control_room_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, and its root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutControlRoomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Attaching is hard-wired off because there is no root to attach to.
    return ViewDataBinding.<LayoutControlRoomSearchBinding>inflateInternal(inflater, com.valroren.main.R.layout.layout_control_room_search, null, false, component);
  }

  public static LayoutControlRoomSearchBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutControlRoomSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this layout id is of this type.
    return (LayoutControlRoomSearchBinding)ViewDataBinding.bind(component, view, com.valroren.main.R.layout.layout_control_room_search);
  }
}
