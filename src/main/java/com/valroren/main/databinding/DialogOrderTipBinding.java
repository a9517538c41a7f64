/*
 * Wraps the view tree of R.layout.dialog_order_tip and exposes ten of its children as typed final
 * fields, with a ShadowLayout as the root. Callers get an instance from inflate, which builds the
 * tree from the layout and hands it to bind, or by calling bind directly on a tree they already
 * hold. bind resolves every child by id before constructing the object, so a returned binding
 * never holds a null field. If any child is absent it throws rather than returning a partial
 * binding.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class DialogOrderTipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout lBg;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final ShadowLayout lGo;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * the layout.
   */
  private DialogOrderTipBinding(@NonNull ShadowLayout rootView, @NonNull ConstraintLayout lBg,
      @NonNull LinearLayout lBottom, @NonNull ShadowLayout lGo, @NonNull TextView tvEnd,
      @NonNull TextView tvGo, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTip,
      @NonNull TextView tvSetting, @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lBg = lBg;
    this.lBottom = lBottom;
    this.lGo = lGo;
    this.tvEnd = tvEnd;
    this.tvGo = tvGo;
    this.tvOrderId = tvOrderId;
    this.tvOrderTip = tvOrderTip;
    this.tvSetting = tvSetting;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false and adds the view afterwards, so parent only
   * supplies layout parameters during inflation; when attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static DialogOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.l_bg;
      ConstraintLayout lBg = ViewBindings.findChildViewById(rootView, id);
      if (lBg == null) {
        break missingId;
      }

      id = R.id.l_bottom;
      LinearLayout lBottom = ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      id = R.id.l_go;
      ShadowLayout lGo = ViewBindings.findChildViewById(rootView, id);
      if (lGo == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root of the passed tree is not a ShadowLayout.
      return new DialogOrderTipBinding((ShadowLayout) rootView, lBg, lBottom, lGo, tvEnd, tvGo,
          tvOrderId, tvOrderTip, tvSetting, tvStart, tvTime);
    }
    // Converts the numeric id of the first missing child into its resource name; e.g. a tree
    // holding l_bg through tv_end but lacking tv_go leaves id at R.id.tv_go, and the message ends
    // with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
