/*
 * Inflates the notification layout and collects its views: inflate builds the tree, adds the root
 * to the parent only on request, then calls bind, which looks up each required child by id and
 * throws on the first one that is absent. The root must be a ConstraintLayout and is stored both
 * as rootView and as main.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.view.TitleBar;
import com.valroren.user.R;

public final class ActivityNotificationBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBtn;
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params while addView below
        // does the attaching once; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtn, @NonNull ConstraintLayout main, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.ivBtn = ivBtn;
        this.main = main;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityNotificationBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block with id still holding the id that failed.
        missingId: {
            id = R.id.iv_btn;
            ImageView ivBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBtn == null) {
                break missingId;
            }

            // Not looked up: the root itself is cast, so a layout whose root is another view type
            // fails here with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            return new ActivityNotificationBinding((ConstraintLayout) rootView, ivBtn, main, titleBar);
        }
        // For example, if the title bar is absent, id is R.id.titleBar and getResourceName turns
        // it into a full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
