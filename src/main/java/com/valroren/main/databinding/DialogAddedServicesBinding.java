/*
 * Binds the added-services dialog layout, whose LinearLayout root holds a confirm button wrapped
 * in a ShadowLayout, a title, a tip text and a container LinearLayout. inflate always inflates
 * detached, optionally attaches to the parent by hand, and then calls bind. bind resolves the four
 * required children in a fixed order and builds the binding only if all four are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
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

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class DialogAddedServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout lConfirm;

  @NonNull
  public final LinearLayout serviceContainer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DialogAddedServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ShadowLayout lConfirm, @NonNull LinearLayout serviceContainer,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lConfirm = lConfirm;
    this.serviceContainer = serviceContainer;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_added_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddedServicesBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // exception, with id still holding the ID that failed.
    missingId: {
      id = R.id.l_confirm;
      ShadowLayout lConfirm = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lConfirm == null) {
        break missingId;
      }

      id = R.id.service_container;
      // serviceContainer is a plain LinearLayout that stays empty unless callers add rows to it.
      LinearLayout serviceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Order matters: the positional constructor arguments must match the parameter order,
      // because the two TextViews have the same type and would be swapped silently.
      return new DialogAddedServicesBinding((LinearLayout) rootView, lConfirm, serviceContainer,
          tvTip, tvTitle);
    }
    // For example, if l_confirm and service_container are found but tv_tip is not, the lookup
    // stops there and tv_title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
