/*
 * Binds the R.layout.dialog_time_header tree, rooted in a ConstraintLayout, to a ShadowLayout and
 * an AppCompatTextView. inflate builds the tree and hands it to bind. bind checks both children
 * before constructing the object, so every returned binding has both fields set.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class DialogTimeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout lStartTime;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private: instances come only from bind once both lookups returned non-null views.
   */
  private DialogTimeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout lStartTime, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.lStartTime = lStartTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only if attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static DialogTimeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.l_start_time;
      ShadowLayout lStartTime = ViewBindings.findChildViewById(rootView, id);
      if (lStartTime == null) {
        break missingId;
      }

      // tv_time is searched only after l_start_time was found, so a tree missing both reports
      // l_start_time.
      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new DialogTimeHeaderBinding((ConstraintLayout) rootView, lStartTime, tvTime);
    }
    // The id's resource name goes into the message, giving the full package:type/entry form of the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
