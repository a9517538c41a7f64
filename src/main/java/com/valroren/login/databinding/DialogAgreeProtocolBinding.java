/*
 * Holds typed references to the views of the dialog_agree_protocol layout: a ShadowLayout root, a
 * background ConstraintLayout, a bottom LinearLayout, an inner ShadowLayout, two TextViews and a
 * WebView. Both inflate overloads inflate the layout and hand its root to bind. bind finds each
 * required child by ID and builds the instance through the private constructor. If any child is
 * absent, bind throws NullPointerException naming that ID, so a returned binding always has every
 * field non-null.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.login.R;

public final class DialogAgreeProtocolBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout lBg;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final ShadowLayout lGo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final WebView webProtocolContent;

  private DialogAgreeProtocolBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout lBg, @NonNull LinearLayout lBottom, @NonNull ShadowLayout lGo,
      @NonNull TextView tvCancel, @NonNull TextView tvGo, @NonNull WebView webProtocolContent) {
    this.rootView = rootView;
    this.lBg = lBg;
    this.lBottom = lBottom;
    this.lGo = lGo;
    this.tvCancel = tvCancel;
    this.tvGo = tvGo;
    this.webProtocolContent = webProtocolContent;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so bind always receives the
    // inflated root itself. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_agree_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeProtocolBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child that was not found. For example, if l_go is absent, the message names
    // l_go and the later IDs are never checked.
    missingId: {
      id = R.id.l_bg;
      ConstraintLayout lBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBg == null) {
        break missingId;
      }

      id = R.id.l_bottom;
      LinearLayout lBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      id = R.id.l_go;
      ShadowLayout lGo = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lGo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.web_protocol_content;
      WebView webProtocolContent = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webProtocolContent == null) {
        break missingId;
      }

      // The root must itself be a ShadowLayout, or this cast throws ClassCastException.
      return new DialogAgreeProtocolBinding((ShadowLayout) rootView, lBg, lBottom, lGo, tvCancel,
          tvGo, webProtocolContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
