/*
 * Binds the select_city_location_item layout, exposing five required children of a LinearLayout
 * root. These are one hint TextView and two layout and text pairs: curCityNameLayout with
 * curCityNameTv, and curCityNameLayoutFail with curCityNameTvFail. Both inflate methods end in
 * bind, which resolves the five IDs in a fixed order and stops at the first one absent. As a
 * result, the private constructor only ever receives non-null views.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class SelectCityLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityItemHintTv;

  @NonNull
  public final LinearLayout curCityNameLayout;

  @NonNull
  public final LinearLayout curCityNameLayoutFail;

  @NonNull
  public final TextView curCityNameTv;

  @NonNull
  public final TextView curCityNameTvFail;

  private SelectCityLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityItemHintTv, @NonNull LinearLayout curCityNameLayout,
      @NonNull LinearLayout curCityNameLayoutFail, @NonNull TextView curCityNameTv,
      @NonNull TextView curCityNameTvFail) {
    this.rootView = rootView;
    this.cityItemHintTv = cityItemHintTv;
    this.curCityNameLayout = curCityNameLayout;
    this.curCityNameLayoutFail = curCityNameLayoutFail;
    this.curCityNameTv = curCityNameTv;
    this.curCityNameTvFail = curCityNameTvFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent.addView below is the only attachment. Asking to
    // attach with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.select_city_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityLocationItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and breaking out of this block keeps its value. For
    // example, if the first three views resolve but cur_city_name_tv is absent, id holds
    // R.id.cur_city_name_tv and cur_city_name_tv_fail is never searched.
    missingId: {
      id = R.id.city_item_hint_tv;
      TextView cityItemHintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityItemHintTv == null) {
        break missingId;
      }

      id = R.id.cur_city_name_layout;
      LinearLayout curCityNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (curCityNameLayout == null) {
        break missingId;
      }

      id = R.id.cur_city_name_layout_fail;
      LinearLayout curCityNameLayoutFail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (curCityNameLayoutFail == null) {
        break missingId;
      }

      id = R.id.cur_city_name_tv;
      TextView curCityNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curCityNameTv == null) {
        break missingId;
      }

      id = R.id.cur_city_name_tv_fail;
      TextView curCityNameTvFail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curCityNameTvFail == null) {
        break missingId;
      }

      return new SelectCityLocationItemBinding((LinearLayout) rootView, cityItemHintTv,
          curCityNameLayout, curCityNameLayoutFail, curCityNameTv, curCityNameTvFail);
    }
    // Converts the failing ID to its resource name so the NullPointerException message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
