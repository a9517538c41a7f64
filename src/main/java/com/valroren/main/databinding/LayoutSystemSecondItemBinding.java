/*
 * Wraps a layout made of a single AppCompatTextView, exposing it both as the root and as tvName.
 * The inflate overloads build it and pass it to bind. Bind does no id lookup: it rejects null with
 * a NullPointerException labelled rootView and otherwise casts the view.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valroren.main.R;

public final class LayoutSystemSecondItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutSystemSecondItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_system_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemSecondItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvName is the root itself, so getRoot() and tvName are the same object, and text set through
    // one shows in the other.
    AppCompatTextView tvName = (AppCompatTextView) rootView;

    return new LayoutSystemSecondItemBinding((AppCompatTextView) rootView, tvName);
  }
}
