/*
 * Wraps the article list item layout so callers reach its image view and six text views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind, which finds each required child by ID and builds the binding only if all seven
 * are present. bind can also be called directly on a tree inflated elsewhere. getRoot returns the
 * ConstraintLayout at the top, which is what a caller adds to the screen or list.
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

public final class LayoutArticleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvZan;

  private LayoutArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvFrom,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvZan) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvAuthorName = tvAuthorName;
    this.tvDesc = tvDesc;
    this.tvFrom = tvFrom;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns this layout's own root rather than
    // the parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_article_item, parent, false);
    // A caller asking to attach must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleItemBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up here, so after a break the failure path knows
    // which view was missing.
    int id;
    missingId: {
      id = R.id.iv_collect;
      AppCompatImageView ivCollect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AppCompatTextView tvAuthorName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_from;
      AppCompatTextView tvFrom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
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

      id = R.id.tv_zan;
      AppCompatTextView tvZan = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZan == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded; the cast requires the inflated root
      // to be a ConstraintLayout.
      return new LayoutArticleItemBinding((ConstraintLayout) rootView, ivCollect, tvAuthorName,
          tvDesc, tvFrom, tvTime, tvTitle, tvZan);
    }
    // For example, a missing tv_zan gives a resource name of the form package:id/tv_zan, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
