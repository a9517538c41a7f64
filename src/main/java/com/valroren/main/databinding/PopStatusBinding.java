/*
 * Wraps a layout whose only view is a TextView, exposed both as the root and as tipToastTxt. Bind
 * does no id lookup: it rejects null with a NullPointerException labelled rootView and casts the
 * view, so a root of any other class fails with ClassCastException.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valroren.main.R;

public final class PopStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tipToastTxt;

  private PopStatusBinding(@NonNull TextView rootView, @NonNull TextView tipToastTxt) {
    this.rootView = rootView;
    this.tipToastTxt = tipToastTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, so getRoot() and tipToastTxt can be used
    // interchangeably.
    TextView tipToastTxt = (TextView) rootView;

    return new PopStatusBinding((TextView) rootView, tipToastTxt);
  }
}
