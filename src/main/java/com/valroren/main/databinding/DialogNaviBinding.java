/*
 * Binds the dialog_navi layout, whose only named child is an AMapNaviView, under a LinearLayout
 * root. Both inflate overloads go through bind, which throws with the resource name if navi_View
 * is absent, so naviView is never null in a built binding.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.navi.AMapNaviView;
import com.valroren.main.R;

public final class DialogNaviBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMapNaviView naviView;

  private DialogNaviBinding(@NonNull LinearLayout rootView, @NonNull AMapNaviView naviView) {
    this.rootView = rootView;
    this.naviView = naviView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and does not attach; root is added here,
   * so bind receives the inflated root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNaviBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID keeps its mixed-case name navi_View, which must match the layout's android:id
      // exactly.
      id = R.id.navi_View;
      AMapNaviView naviView = (AMapNaviView) ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new DialogNaviBinding((LinearLayout) rootView, naviView);
    }
    // Reached only when the lookup failed; id still holds the navi_View ID, so the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
