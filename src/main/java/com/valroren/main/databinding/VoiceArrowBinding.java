/*
 * Provides typed references into the voice_arrow layout: a LinearLayout root and three
 * AppCompatTextView children, tvVoiceClose, tvVoiceEasy and tvVoiceNormal. inflate builds the view
 * tree, and bind resolves each child by ID, throwing before construction if any is absent.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.main.R;

public final class VoiceArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvVoiceClose;

  @NonNull
  public final AppCompatTextView tvVoiceEasy;

  @NonNull
  public final AppCompatTextView tvVoiceNormal;

  private VoiceArrowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvVoiceClose, @NonNull AppCompatTextView tvVoiceEasy,
      @NonNull AppCompatTextView tvVoiceNormal) {
    this.rootView = rootView;
    this.tvVoiceClose = tvVoiceClose;
    this.tvVoiceEasy = tvVoiceEasy;
    this.tvVoiceNormal = tvVoiceNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.voice_arrow, parent, false);
    // The root is inflated detached and added here, so parent receives it once. attachToParent
    // true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceArrowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order close, easy, normal, and the first null leaves its ID in id. So a
      // layout lacking both tv_voice_easy and tv_voice_normal reports only tv_voice_easy.
      id = R.id.tv_voice_close;
      AppCompatTextView tvVoiceClose = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceClose == null) {
        break missingId;
      }

      id = R.id.tv_voice_easy;
      AppCompatTextView tvVoiceEasy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEasy == null) {
        break missingId;
      }

      id = R.id.tv_voice_normal;
      AppCompatTextView tvVoiceNormal = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceNormal == null) {
        break missingId;
      }

      // Requires rootView itself to be a LinearLayout. A root of another type throws
      // ClassCastException here, after all three children were found.
      return new VoiceArrowBinding((LinearLayout) rootView, tvVoiceClose, tvVoiceEasy,
          tvVoiceNormal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
