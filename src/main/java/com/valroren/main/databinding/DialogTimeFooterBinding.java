/*
 * Binds the R.layout.dialog_time_footer tree, rooted in a ConstraintLayout, to two typed children:
 * a ShadowLayout and an AppCompatTextView. inflate creates the tree and delegates to bind. bind
 * resolves both children before building the object and throws if either is absent.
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

public final class DialogTimeFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout lEndTime;

  @NonNull
  public final AppCompatTextView tvTime;

  private DialogTimeFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout lEndTime, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.lEndTime = lEndTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters; the view joins parent through
   * addView solely when attachToParent is true, so a null parent with true throws.
   */
  @NonNull
  public static DialogTimeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // With l_end_time missing, id stays at R.id.l_end_time and tv_time is never looked up.
    missingId: {
      id = R.id.l_end_time;
      ShadowLayout lEndTime = ViewBindings.findChildViewById(rootView, id);
      if (lEndTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root, so binding a tree whose top view is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogTimeFooterBinding((ConstraintLayout) rootView, lEndTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
