/*
 * Gives typed access to the single ImageView of the layout_home_banner_item layout, whose root is
 * a ConstraintLayout. inflate produces the layout and calls bind, which either returns a binding
 * holding the iv_banner view or throws a NullPointerException naming that id.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutHomeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  private LayoutHomeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, and the check throws directly.
    int id = R.id.iv_banner;
    ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivBanner == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be the layout's ConstraintLayout root, or the cast throws ClassCastException.
    return new LayoutHomeBannerItemBinding((ConstraintLayout) rootView, ivBanner);
  }
}
