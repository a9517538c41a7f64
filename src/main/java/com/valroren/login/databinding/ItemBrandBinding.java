/*
 * Wraps the item_brand layout, whose root view is itself the only TextView, so rootView and
 * tvBrand always refer to the same object. inflate inflates the layout unattached, optionally adds
 * it to parent, then calls bind.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valroren.login.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBrand;

  private ItemBrandBinding(@NonNull TextView rootView, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // No child lookup is done here. A null root fails immediately, and a root that is not a
    // TextView fails at the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvBrand = (TextView) rootView;

    return new ItemBrandBinding((TextView) rootView, tvBrand);
  }
}
