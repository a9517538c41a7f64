/*
 * Binds the car type item layout, whose root ShadowLayout holds one text view. bind casts the
 * root, finds the tv child by ID, and throws with that ID's resource name if it is absent; both
 * inflate overloads end in bind.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class LayoutCarTypeItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final AppCompatTextView tv;

  private LayoutCarTypeItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout shadowLayout, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.shadowLayout = shadowLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_type_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills the shadowLayout field, so shadowLayout and getRoot return the same
      // object. This cast runs before any lookup and fails with a ClassCastException, not the
      // missing-ID exception, if the root is another type.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutCarTypeItemBinding((ShadowLayout) rootView, shadowLayout, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
