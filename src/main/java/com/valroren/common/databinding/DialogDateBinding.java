/*
 * Exposes the views of the dialog_date layout: cancel and sure text views, a DateWheelLayout from
 * the wheelpicker library and a CheckBox, all under a RelativeLayout root. A caller can inflate
 * the layout, optionally into a parent, or bind a tree that already exists. Either way bind runs
 * the id checks, and only a complete set of views yields an instance.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.valroren.common.R;

public final class DialogDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  /**
   * A library widget; bind casts to DateWheelLayout, so the date_picker view in the layout has to
   * be that class or a subclass.
   */
  @NonNull
  public final DateWheelLayout datePicker;

  @NonNull
  public final CheckBox isLongTerm;

  @NonNull
  public final TextView sure;

  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding rather than the parent, so the caller reaches the new views through its
   * fields and getRoot even after attaching.
   */
  @NonNull
  public static DialogDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DateWheelLayout datePicker = (DateWheelLayout) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.isLongTerm;
      CheckBox isLongTerm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (isLongTerm == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // All four locals are non-null here, which is what lets every field be marked NonNull.
      return new DialogDateBinding((RelativeLayout) rootView, cancel, datePicker, isLongTerm, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so bind is the only place instances come from, and every view passed in has already
   * been checked for null.
   */
  private DialogDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull DateWheelLayout datePicker, @NonNull CheckBox isLongTerm, @NonNull TextView sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.datePicker = datePicker;
    this.isLongTerm = isLongTerm;
    this.sure = sure;
  }
}
