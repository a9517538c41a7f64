/*
 * Gives typed access to the dialog_car_num layout, a RelativeLayout root with a RecyclerView, a
 * RelativeLayout held as rlClose, and a title text view. inflate turns the layout resource into
 * views and delegates to bind. bind resolves the three ids and builds the immutable binding
 * through the private constructor.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class DialogCarNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView title;

  @NonNull
  public static DialogCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_car_num, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarNumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. If a view of another type is passed
      // to bind, it fails with ClassCastException even when all three children exist.
      return new DialogCarNumBinding((RelativeLayout) rootView, recyclerView, rlClose, title);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message identifies
    // the resource exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogCarNumBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlClose = rlClose;
    this.title = title;
  }
}
