/*
 * Gives typed access to the views of the layout_driver_invite_poster layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up ten required children by id in a fixed order and builds the binding only when all of
 * them are found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException, so a caller gets either a fully populated binding or an exception.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutDriverInvitePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final LinearLayout failContainer;

  @NonNull
  public final FrameLayout flQrContainer;

  @NonNull
  public final ImageView ivQr;

  /**
   * Held as an ImageView. If the view with id tv_chevrons is not an ImageView or a subclass, the
   * cast in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView tvChevrons;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvInviteSubtitle;

  @NonNull
  public final TextView tvInviteTeam;

  @NonNull
  public final TextView tvInviteTitle;

  /**
   * Held as a plain View, so the lookup in bind accepts any view type for v_top_bg.
   */
  @NonNull
  public final View vTopBg;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field it
   * receives has passed a null check.
   */
  private LayoutDriverInvitePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull LinearLayout failContainer,
      @NonNull FrameLayout flQrContainer, @NonNull ImageView ivQr, @NonNull ImageView tvChevrons,
      @NonNull TextView tvExpire, @NonNull TextView tvInviteSubtitle, @NonNull TextView tvInviteTeam,
      @NonNull TextView tvInviteTitle, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.failContainer = failContainer;
    this.flQrContainer = flQrContainer;
    this.ivQr = ivQr;
    this.tvChevrons = tvChevrons;
    this.tvExpire = tvExpire;
    this.tvInviteSubtitle = tvInviteSubtitle;
    this.tvInviteTeam = tvInviteTeam;
    this.tvInviteTitle = tvInviteTitle;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDriverInvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDriverInvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the method return the
    // layout's own root rather than the parent. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_driver_invite_poster, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDriverInvitePosterBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block and skips the return. At that point id still holds the
    // lookup that failed, which the error path then names.
    missingId: {
      id = R.id.cl_card;
      // ViewBindings.findChildViewById searches the children of rootView, so the root itself never
      // matches.
      ConstraintLayout clCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.fail_container;
      LinearLayout failContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.fl_qr_container;
      FrameLayout flQrContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flQrContainer == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_chevrons;
      ImageView tvChevrons = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvChevrons == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tv_invite_subtitle;
      TextView tvInviteSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_invite_team;
      TextView tvInviteTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTeam == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      TextView tvInviteTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // The cast requires that bind was handed the layout's ConstraintLayout root. Any other root
      // type throws ClassCastException.
      return new LayoutDriverInvitePosterBinding((ConstraintLayout) rootView, clCard, failContainer,
          flQrContainer, ivQr, tvChevrons, tvExpire, tvInviteSubtitle, tvInviteTeam, tvInviteTitle,
          vTopBg);
    }
    // getResourceName turns the numeric id into a package:type/name string. If tv_expire is
    // absent, the message ends in id/tv_expire.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
