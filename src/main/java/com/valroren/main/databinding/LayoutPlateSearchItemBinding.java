/*
 * Gives typed access to the single text view of a plate search item row inside a LinearLayout
 * root. inflate builds the row from its layout and hands it to bind. Bind looks up tv_plate below
 * the root and throws a NullPointerException naming that id if it is absent.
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

public final class LayoutPlateSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlate;

  private LayoutPlateSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row take layout params from parent.
    // attachToParent then decides whether the row is added, and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.layout_plate_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSearchItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.tv_plate;
      TextView tvPlate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after tv_plate is found, so a root of the wrong
      // class fails here with ClassCastException.
      return new LayoutPlateSearchItemBinding((LinearLayout) rootView, tvPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
