/*
 * Binds the address-edit dialog, whose root is itself a ShadowLayout, to a distance input, two
 * point icons, a close icon, a confirm button in its own ShadowLayout and four AppCompat text
 * views. inflate always inflates detached and leaves attaching to an explicit addView, then hands
 * the root to bind. bind looks up the nine required children in a fixed sequence, and the first
 * miss aborts with a NullPointerException naming that resource. The nine references and the root
 * are final, so one binding always refers to the same inflated views.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

public final class DialogAddressEditBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ClearEditText edDistance;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivPoint;

  @NonNull
  public final AppCompatImageView ivPoint1;

  @NonNull
  public final ShadowLayout lSure;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAddressEditBinding(@NonNull ShadowLayout rootView,
      @NonNull ClearEditText edDistance, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivPoint, @NonNull AppCompatImageView ivPoint1,
      @NonNull ShadowLayout lSure, @NonNull AppCompatTextView tv, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edDistance = edDistance;
    this.ivClose = ivClose;
    this.ivPoint = ivPoint;
    this.ivPoint1 = ivPoint1;
    this.lSure = lSure;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent and no layout parameters from one, which suits content later passed
    // to a dialog window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so bind always receives the dialog's own
    // ShadowLayout root. Attaching, when asked for, happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressEditBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so that the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.ed_distance;
      // The distance field is cast to ClearEditText, so the layout must declare that type for this
      // ID or the cast throws a ClassCastException.
      ClearEditText edDistance = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edDistance == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_point;
      AppCompatImageView ivPoint = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      // The resource is named iv_point_1 and the field is ivPoint1. Renaming the resource means
      // changing both this ID and the field together.
      id = R.id.iv_point_1;
      AppCompatImageView ivPoint1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint1 == null) {
        break missingId;
      }

      id = R.id.l_sure;
      // lSure is a second ShadowLayout, separate from the root, found among the root's
      // descendants.
      ShadowLayout lSure = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lSure == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout, matching getRoot's return type. A layout with a
      // different root type fails here even when all nine children are present.
      return new DialogAddressEditBinding((ShadowLayout) rootView, edDistance, ivClose, ivPoint,
          ivPoint1, lSure, tv, tv1, tvName, tvTitle);
    }
    // For example, if the first four lookups succeed and l_sure is missing, id holds R.id.l_sure
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
