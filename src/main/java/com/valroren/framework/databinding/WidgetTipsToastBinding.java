/*
 * View binding for the tips toast layout: a LinearLayout root holding one text view. inflate
 * builds the tree and passes it to bind, which finds tv_tips by id and throws if it is missing.
 */
package com.valroren.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.framework.R;

public final class WidgetTipsToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  private WidgetTipsToastBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTipsToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it afterward, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_tips_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTipsToastBinding bind(@NonNull View rootView) {
    int id;
    // A missing tv_tips breaks out of the block and reaches the exception below with id set to
    // tv_tips.
    missingId: {
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type fails this cast.
      return new WidgetTipsToastBinding((LinearLayout) rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
