/*
 * Gives typed access to the views of the layout_driver_list_item layout, whose root is a
 * ShadowLayout. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * two ImageViews and six AppCompatTextViews by id in a fixed order and constructs the binding only
 * if every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class LayoutDriverListItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivNightDriver;

  @NonNull
  public final ImageView ivPucLabel;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSite;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Private, so every instance comes from bind with all eight child references checked as
   * non-null.
   */
  private LayoutDriverListItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivNightDriver, @NonNull ImageView ivPucLabel,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSite, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivNightDriver = ivNightDriver;
    this.ivPucLabel = ivPucLabel;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSite = tvSite;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. A non-null
    // parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.layout_driver_list_item, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and a break jumps to the error path with id set to the
    // failed lookup. If both iv_puc_label and tv_name are missing, only iv_puc_label is reported.
    missingId: {
      id = R.id.iv_night_driver;
      ImageView ivNightDriver = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNightDriver == null) {
        break missingId;
      }

      id = R.id.iv_puc_label;
      ImageView ivPucLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPucLabel == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // The cast requires the tv_address view to be an AppCompatTextView or a subclass. A plain
      // TextView would throw ClassCastException.
      AppCompatTextView tvAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_site;
      AppCompatTextView tvSite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView must be the layout's ShadowLayout root, or this cast fails.
      return new LayoutDriverListItemBinding((ShadowLayout) rootView, ivNightDriver, ivPucLabel,
          tvAddress, tvCategory, tvName, tvPhone, tvSite, tvStatus);
    }
    // The resource name, for example one ending in id/tv_status, makes the exception identify the
    // absent view without a numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
