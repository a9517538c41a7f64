/*
 * Gives typed access to the icon and four text views of the layout_home_tab_item layout, whose
 * root is a ConstraintLayout. inflate produces the layout and hands its root to bind. bind checks
 * each required child in a fixed order and returns a binding only when all five are present. A
 * missing view stops the search, and the NullPointerException names that view's resource.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class LayoutHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainIcon;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and every stored view has already been found.
   */
  private LayoutHomeTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMainIcon, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.tvAuthorName = tvAuthorName;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and uses its own XML layout
    // parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the addView below attaches the view instead. This keeps the
    // return value the layout root, but addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTabItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. With tv_time and tv_title both absent, the
    // break at tv_time wins.
    missingId: {
      id = R.id.iv_main_icon;
      // The cast requires iv_main_icon to be an AppCompatImageView or a subclass.
      AppCompatImageView ivMainIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AppCompatTextView tvAuthorName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast fails unless bind received the layout's ConstraintLayout root.
      return new LayoutHomeTabItemBinding((ConstraintLayout) rootView, ivMainIcon, tvAuthorName,
          tvSubTitle, tvTime, tvTitle);
    }
    // getResourceName gives the package:type/name form, so a missing tv_sub_title is reported by
    // name ending in id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
