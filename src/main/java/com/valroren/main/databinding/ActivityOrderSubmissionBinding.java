/*
 * Binds the activity_order_submission layout, rooted at a ConstraintLayout, to a save-button
 * container, a back container and a nested binding for the poster layout. bind checks btn_save,
 * cl_back and poster_layout in that order and throws with the first missing id. Once found, the
 * poster view is wrapped by LayoutOrderSubmissionPosterBinding.bind, so its inner views are
 * reached through posterLayout.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class ActivityOrderSubmissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout btnSave;

  @NonNull
  public final ConstraintLayout clBack;

  /**
   * Holds a nested binding rather than a View, so the poster's child views are accessed as fields
   * of this object.
   */
  @NonNull
  public final LayoutOrderSubmissionPosterBinding posterLayout;

  private ActivityOrderSubmissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnSave, @NonNull ConstraintLayout clBack,
      @NonNull LayoutOrderSubmissionPosterBinding posterLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBack = clBack;
    this.posterLayout = posterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSubmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps root as this layout's own root for bind. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_order_submission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSubmissionBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_save;
      ShadowLayout btnSave = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.poster_layout;
      // Found as a plain View with no cast. The null check runs before the nested bind is
      // attempted, so a missing poster_layout is reported by this method.
      View posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }
      LayoutOrderSubmissionPosterBinding binding_posterLayout = LayoutOrderSubmissionPosterBinding.bind(posterLayout);

      return new ActivityOrderSubmissionBinding((ConstraintLayout) rootView, btnSave, clBack,
          binding_posterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
