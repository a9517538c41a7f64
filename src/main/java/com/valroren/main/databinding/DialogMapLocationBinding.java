/*
 * Binds the dialog_map_location layout: a close ImageView, a MapView and two TextViews under a
 * ConstraintLayout root. bind finds the four children by ID in order and throws on the first one
 * that is absent, so every field of a built binding is non-null. Both inflate overloads end in
 * bind, and the binding only holds references to views that already exist.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valroren.main.R;

public final class DialogMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  private DialogMapLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MapView mapView, @NonNull TextView tvAddress, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.close = close;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout parameters and is told not to attach; root is added
   * here, so bind sees the inflated view itself. A null parent with attachToParent true throws at
   * addView.
   */
  @NonNull
  public static DialogMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapLocationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out to the throw below, skipping the constructor, and
    // id still holds the ID that failed.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map_view element must be this MapView class or a subclass; any other type causes a
      // ClassCastException rather than the missing-view error.
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new DialogMapLocationBinding((ConstraintLayout) rootView, close, mapView, tvAddress,
          tvDesc);
    }
    // If, for example, tv_desc is absent, the message ends with its resource name in the form
    // package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
