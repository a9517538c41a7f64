/*
 * Wraps the pop_what_layout layout, a ConstraintLayout root holding one AppCompatTextView, tvTxt.
 * Both inflate overloads go through bind, which looks up that child by id. If the child is absent,
 * bind throws NullPointerException with its resource name.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.user.R;

public final class PopWhatLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTxt;

  private PopWhatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTxt) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWhatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWhatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params here, since attachToRoot is false. addView below
    // attaches the root, and it throws NullPointerException when attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.pop_what_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWhatLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.tv_txt;
    AppCompatTextView tvTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout's top view is a ConstraintLayout.
    return new PopWhatLayoutBinding((ConstraintLayout) rootView, tvTxt);
  }
}
