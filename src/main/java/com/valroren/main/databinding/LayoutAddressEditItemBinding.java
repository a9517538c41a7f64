/*
 * Binds an address-list row, whose root is a ShadowLayout, to typed references for its edit and
 * select icons and its name and distance text. inflate builds the tree from
 * R.layout.layout_address_edit_item and optionally attaches it, then bind resolves each child. The
 * root is exposed both through getRoot and as the public field shadowLayout. A child that is not
 * found stops bind with a NullPointerException naming that child's id.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class LayoutAddressEditItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivSelect;

  /**
   * Holds the root itself, the same object getRoot returns, not a separate nested layout.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutAddressEditItemBinding(@NonNull ShadowLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivSelect,
      @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.shadowLayout = shadowLayout;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout params fit that parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_address_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressEditItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root cast sits between the lookups: a missing iv_edit or iv_select is reported first,
      // but after those two are found, a root that is not a ShadowLayout throws ClassCastException
      // before tv_distance is checked.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tv_distance;
      AppCompatTextView tvDistance = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast root fills both rootView and shadowLayout.
      return new LayoutAddressEditItemBinding((ShadowLayout) rootView, ivEdit, ivSelect,
          shadowLayout, tvDistance, tvName);
    }
    // id still holds the id that failed, e.g. a missing tv_name produces a message ending in
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
