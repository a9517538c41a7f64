/*
 * Binds a route-option row, whose root is a ConstraintLayout, to typed references for its text and
 * container views. inflate builds the tree from R.layout.item_route_adapter and optionally
 * attaches it, then bind resolves the children. The root is also exposed as the public field
 * clRouteItem. bind checks five child ids in order, and the first one not found is named in a
 * NullPointerException.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class ItemRouteAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRouteItem is the root itself, not a looked-up child, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRouteItem;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvRouteKm;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvRoutePrice;

  @NonNull
  public final TextView tvRouteTime;

  @NonNull
  public final TextView tvRouteTrafficLightCount;

  /**
   * Only bind calls this, with the root passed twice: once as rootView and once as clRouteItem.
   */
  private ItemRouteAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRouteItem, @NonNull LinearLayout llView,
      @NonNull TextView tvRouteKm, @NonNull TextView tvRouteLabel, @NonNull TextView tvRoutePrice,
      @NonNull TextView tvRouteTime, @NonNull TextView tvRouteTrafficLightCount) {
    this.rootView = rootView;
    this.clRouteItem = clRouteItem;
    this.llView = llView;
    this.tvRouteKm = tvRouteKm;
    this.tvRouteLabel = tvRouteLabel;
    this.tvRoutePrice = tvRoutePrice;
    this.tvRouteTime = tvRouteTime;
    this.tvRouteTrafficLightCount = tvRouteTrafficLightCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params suited to that
    // parent; parent must be non-null when attachToParent is true because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.item_route_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteAdapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup and no id is set for it, so a root of the wrong type
      // fails at once with ClassCastException, not with the missing-view message.
      ConstraintLayout clRouteItem = (ConstraintLayout) rootView;

      id = R.id.ll_view;
      LinearLayout llView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_route_km;
      TextView tvRouteKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRouteKm == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_route_price;
      TextView tvRoutePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoutePrice == null) {
        break missingId;
      }

      id = R.id.tv_route_time;
      TextView tvRouteTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTime == null) {
        break missingId;
      }

      id = R.id.tv_route_traffic_light_count;
      TextView tvRouteTrafficLightCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRouteTrafficLightCount == null) {
        break missingId;
      }

      // Both of the first two arguments are the same cast root, which fills rootView and
      // clRouteItem alike.
      return new ItemRouteAdapterBinding((ConstraintLayout) rootView, clRouteItem, llView,
          tvRouteKm, tvRouteLabel, tvRoutePrice, tvRouteTime, tvRouteTrafficLightCount);
    }
    // id holds the last id tried, so if ll_view, tv_route_km and tv_route_label were found but
    // tv_route_price was not, the message names tv_route_price and the remaining checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
