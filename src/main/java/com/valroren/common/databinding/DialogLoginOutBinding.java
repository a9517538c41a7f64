/*
 * Binds the dialog_login_out layout: a ConstraintLayout root with a nested ConstraintLayout, a
 * plain View and three text views. The two inflate overloads build the tree from the layout
 * resource and pass it to bind, which finds each child by id and constructs the binding. bind can
 * also be called directly on a view tree inflated elsewhere. Any absent id ends the call with a
 * NullPointerException that names it.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed only as View, so any view class under the id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loginOut;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other lookups this one has no cast, so this step can fail only if the id is
      // absent.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.login_out;
      TextView loginOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, and getRoot returns it with that type.
      return new DialogLoginOutBinding((ConstraintLayout) rootView, cl, line, loginOut, tv,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each argument is assigned once to a final field; the binding keeps these references for its
   * whole life and never looks them up again.
   */
  private DialogLoginOutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull View line, @NonNull TextView loginOut, @NonNull TextView tv,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.cl = cl;
    this.line = line;
    this.loginOut = loginOut;
    this.tv = tv;
    this.tvCancel = tvCancel;
  }
}
