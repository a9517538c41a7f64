/*
 * Holds typed references into the dialog_location layout. Its RelativeLayout root contains title
 * and info texts, an image, two ShadowLayout containers, two more text views and a LinearLayout
 * for the buttons. inflate creates the views and bind resolves eight ids one after another, so a
 * caller reads each child as a field instead of searching the tree again. A missing id aborts bind
 * with a NullPointerException, so any binding it returns has all eight views.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.R;

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnTwoLayout;

  @NonNull
  public final TextView dialogInfo;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView iv;

  /**
   * lCancel and lSure are ShadowLayout containers from the com.lihang library; the cast in bind
   * requires the views under those ids to be ShadowLayout.
   */
  @NonNull
  public final ShadowLayout lCancel;

  @NonNull
  public final ShadowLayout lSure;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left detached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, from btnTwoLayout through tv_setting. If both l_cancel and
    // tv_go are absent, only l_cancel is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.btnTwoLayout;
      LinearLayout btnTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnTwoLayout == null) {
        break missingId;
      }

      id = R.id.dialogInfo;
      TextView dialogInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.l_cancel;
      ShadowLayout lCancel = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lCancel == null) {
        break missingId;
      }

      id = R.id.l_sure;
      ShadowLayout lSure = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (lSure == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The constructor takes the views in the same order bind looked them up; the root cast
      // requires a RelativeLayout.
      return new DialogLocationBinding((RelativeLayout) rootView, btnTwoLayout, dialogInfo,
          dialogTitle, iv, lCancel, lSure, tvGo, tvSetting);
    }
    // The local named missingId does not clash with the label of the same name, since Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private DialogLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnTwoLayout, @NonNull TextView dialogInfo,
      @NonNull TextView dialogTitle, @NonNull ImageView iv, @NonNull ShadowLayout lCancel,
      @NonNull ShadowLayout lSure, @NonNull TextView tvGo, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.btnTwoLayout = btnTwoLayout;
    this.dialogInfo = dialogInfo;
    this.dialogTitle = dialogTitle;
    this.iv = iv;
    this.lCancel = lCancel;
    this.lSure = lSure;
    this.tvGo = tvGo;
    this.tvSetting = tvSetting;
  }
}
