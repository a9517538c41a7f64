/*
 * Binds the layout_order_route_more layout, whose root is a ConstraintLayout that must hold a
 * RecyclerView with id rv_route_list. inflate creates the tree and passes its root to bind, which
 * finds that one child and builds the binding, or throws if it is absent.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutOrderRouteMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind assigns the root view to it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout clRouteMore;

  @NonNull
  public final RecyclerView rvRouteList;

  private LayoutOrderRouteMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRouteMore, @NonNull RecyclerView rvRouteList) {
    this.rootView = rootView;
    this.clRouteMore = clRouteMore;
    this.rvRouteList = rvRouteList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderRouteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderRouteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent, if given, supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_route_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderRouteMoreBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is rv_route_list, so the throw below can name only that id; a root that is
    // not a ConstraintLayout fails earlier with ClassCastException.
    missingId: {
      ConstraintLayout clRouteMore = (ConstraintLayout) rootView;

      id = R.id.rv_route_list;
      RecyclerView rvRouteList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRouteList == null) {
        break missingId;
      }

      return new LayoutOrderRouteMoreBinding((ConstraintLayout) rootView, clRouteMore, rvRouteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
