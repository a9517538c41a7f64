/*
 * Gives typed access to a ConstraintLayout popup and the RecyclerView inside it. The root is
 * exposed twice, as getRoot() and as clPopupCitySelection, both the same object, so only
 * rv_city_selection needs an id lookup. inflate builds the view tree and hands it to bind, which
 * throws a NullPointerException naming rv_city_selection if that child is absent.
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

public final class PopupCitySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPopupCitySelection;

  @NonNull
  public final RecyclerView rvCitySelection;

  private PopupCitySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupCitySelection, @NonNull RecyclerView rvCitySelection) {
    this.rootView = rootView;
    this.clPopupCitySelection = clPopupCitySelection;
    this.rvCitySelection = rvCitySelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCitySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_city_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCitySelectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure message names the missing view.
    int id;
    missingId: {
      // The root cast comes first, before id is assigned, so a root of the wrong class fails with
      // ClassCastException rather than the missing-id message. The only break below happens after
      // id is set, so the throw always has a value to name.
      ConstraintLayout clPopupCitySelection = (ConstraintLayout) rootView;

      id = R.id.rv_city_selection;
      RecyclerView rvCitySelection = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCitySelection == null) {
        break missingId;
      }

      return new PopupCitySelectionBinding((ConstraintLayout) rootView, clPopupCitySelection,
          rvCitySelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
