/*
 * Gives callers typed access to the views of layout_home_system_order_item so they need no
 * repeated findViewById calls. Both inflate methods end in bind. bind can also be handed a root
 * that was inflated elsewhere. bind looks up ten child views by ID in a fixed order and throws on
 * the first one that is absent. A layout edit that drops or renames one of these IDs therefore
 * fails at bind time, not later through a null field.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public final class LayoutHomeSystemOrderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the root, so the
   * layout's top element must be a ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout lBg;

  @NonNull
  public final ShadowLayout lCommit;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEnd;

  /**
   * The view with ID tv_order_money must be a ColorSizeTextView; findChildViewById casts without
   * checking, so a plain TextView there fails with ClassCastException on this assignment.
   */
  @NonNull
  public final ColorSizeTextView tvOrderMoney;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSystemTip;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes here only views it has already checked
   * are non-null.
   */
  private LayoutHomeSystemOrderItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout lBg, @NonNull ShadowLayout lCommit, @NonNull ProgressBar progress,
      @NonNull TextView tvDistance, @NonNull TextView tvDuration, @NonNull TextView tvEnd,
      @NonNull ColorSizeTextView tvOrderMoney, @NonNull TextView tvStart,
      @NonNull TextView tvSystemTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lBg = lBg;
    this.lCommit = lCommit;
    this.progress = progress;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvEnd = tvEnd;
    this.tvOrderMoney = tvOrderMoney;
    this.tvStart = tvStart;
    this.tvSystemTip = tvSystemTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSystemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSystemOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the layout's own root is
    // what gets bound rather than the parent that inflate would otherwise return; passing parent
    // still lets its layout params be generated.
    View root = inflater.inflate(R.layout.layout_home_system_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSystemOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the ID being looked up,
    // so the code after the block can name the missing view.
    missingId: {
      id = R.id.l_bg;
      ConstraintLayout lBg = ViewBindings.findChildViewById(rootView, id);
      if (lBg == null) {
        break missingId;
      }

      id = R.id.l_commit;
      ShadowLayout lCommit = ViewBindings.findChildViewById(rootView, id);
      if (lCommit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_order_money;
      ColorSizeTextView tvOrderMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMoney == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_system_tip;
      TextView tvSystemTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new LayoutHomeSystemOrderItemBinding((ShadowLayout) rootView, lBg, lCommit, progress,
          tvDistance, tvDuration, tvEnd, tvOrderMoney, tvStart, tvSystemTip, tvTime);
    }
    // getResourceName turns the int ID into its package:type/entry name, e.g. one ending in
    // id/tv_time, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
