/*
 * Binds the car-type dialog, a ConstraintLayout holding a RecyclerView list between cancel and
 * confirm text views. inflate always inflates detached, attaches by hand when asked, and passes
 * the root to bind. bind requires all three children and builds the binding only when each lookup
 * succeeds; otherwise it throws naming the first missing ID.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class DialogCarTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView sure;

  private DialogCarTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cancel, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rvList = rvList;
    this.sure = sure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps the parent's layout parameters while bind gets the
    // ConstraintLayout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarTypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancel, rv_list, sure, and the first null stops the sequence at that ID.
    missingId: {
      id = R.id.cancel;
      AppCompatTextView cancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Only the RecyclerView itself is bound here; its adapter and layout manager must be set by
      // the caller.
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sure;
      AppCompatTextView sure = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type in the layout throws a
      // ClassCastException here.
      return new DialogCarTypeBinding((ConstraintLayout) rootView, cancel, rvList, sure);
    }
    // For example, if cancel is found but rv_list is not, sure is never looked up and the message
    // names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
