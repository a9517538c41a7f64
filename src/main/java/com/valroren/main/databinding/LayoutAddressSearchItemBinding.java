/*
 * Binds an address-search result row, whose root is a ConstraintLayout, to typed references for a
 * location icon and three text views. inflate builds the tree from
 * R.layout.layout_address_search_item, optionally adds it to a parent, and passes the root to
 * bind. bind checks the four child ids in a fixed order and casts the root only once all are
 * found. The first id not found is named in a NullPointerException.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutAddressSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressLocation;

  @NonNull
  public final AppCompatTextView tvAddressDesc;

  @NonNull
  public final AppCompatTextView tvAddressName;

  @NonNull
  public final AppCompatTextView tvLocationCurrent;

  /**
   * Private, so every instance comes from bind with all four children already confirmed non-null.
   */
  private LayoutAddressSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddressLocation, @NonNull AppCompatTextView tvAddressDesc,
      @NonNull AppCompatTextView tvAddressName, @NonNull AppCompatTextView tvLocationCurrent) {
    this.rootView = rootView;
    this.ivAddressLocation = ivAddressLocation;
    this.tvAddressDesc = tvAddressDesc;
    this.tvAddressName = tvAddressName;
    this.tvLocationCurrent = tvLocationCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false yields parent-appropriate layout params;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_address_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressSearchItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each check breaks out with id set to the id that failed, so if both tv_address_desc and
    // tv_location_current were absent, only tv_address_desc would be reported.
    missingId: {
      id = R.id.iv_address_location;
      AppCompatImageView ivAddressLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddressLocation == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      AppCompatTextView tvAddressDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      AppCompatTextView tvAddressName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_location_current;
      AppCompatTextView tvLocationCurrent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCurrent == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a wrong root
      // type surfaces as ClassCastException only when no child is missing.
      return new LayoutAddressSearchItemBinding((ConstraintLayout) rootView, ivAddressLocation,
          tvAddressDesc, tvAddressName, tvLocationCurrent);
    }
    // The int id becomes a readable name of the form package:type/entry, so the exception points
    // straight at the view that is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
