/*
 * Binds the dialog_order_progress layout, whose only named child is the TextView tv_go, under a
 * LinearLayout root. Both inflate overloads go through bind, which throws with the resource name
 * if tv_go is absent, so tvGo is never null in a built binding.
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

import com.valroren.main.R;

public final class DialogOrderProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGo;

  private DialogOrderProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and does not attach; root is added here,
   * so bind receives the inflated view. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderProgressBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still holding the tv_go ID.
    missingId: {
      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new DialogOrderProgressBinding((LinearLayout) rootView, tvGo);
    }
    // The message ends with the resource name, in the form package:id/tv_go.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
