/*
 * Binds the control room list item layout, a ConstraintLayout with two image views and three text
 * views. bind resolves iv_night_driver, iv_puc_label, tv_name, tv_phone and tv_plate_no in that
 * order and throws on the first one not found, naming it. The inflate overloads build the tree and
 * end in bind, and getRoot gives the container to add to a list.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutControlRoomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two image fields are plain ImageView while the three text fields are AppCompatTextView,
   * matching the casts in bind.
   */
  @NonNull
  public final ImageView ivNightDriver;

  @NonNull
  public final ImageView ivPucLabel;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPlateNo;

  private LayoutControlRoomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNightDriver, @NonNull ImageView ivPucLabel,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPlateNo) {
    this.rootView = rootView;
    this.ivNightDriver = ivNightDriver;
    this.ivPucLabel = ivPucLabel;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPlateNo = tvPlateNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_control_room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlRoomListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block lets every failed lookup jump to one shared error path instead of repeating
    // the throw five times.
    missingId: {
      id = R.id.iv_night_driver;
      ImageView ivNightDriver = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNightDriver == null) {
        break missingId;
      }

      id = R.id.iv_puc_label;
      ImageView ivPucLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPucLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_plate_no;
      AppCompatTextView tvPlateNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      // Constructor arguments follow field order; swapping two views of the same type here, such
      // as tvName and tvPhone, would compile but bind the wrong views.
      return new LayoutControlRoomListItemBinding((ConstraintLayout) rootView, ivNightDriver,
          ivPucLabel, tvName, tvPhone, tvPlateNo);
    }
    // getResourceName turns the stored integer ID back into a readable package:id/name string, so
    // the message shows which layout ID is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
