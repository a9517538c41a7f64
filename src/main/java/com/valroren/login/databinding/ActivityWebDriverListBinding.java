/*
 * Gives typed access to the web list layout: two inner ConstraintLayouts, a back image, a progress
 * bar, a title, an empty-data view and a WebView. Inflation funnels into bind, which resolves each
 * required child by id in a set order. It then either returns a fully populated binding or throws,
 * naming the first missing id. The root is exposed twice, through getRoot and through the main
 * field, and both hold the same ConstraintLayout.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.view.EmptyDataView;
import com.valroren.login.R;

public final class ActivityWebDriverListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ImageView ivBack;

    /**
     * Same object as the root returned by getRoot; bind casts rootView rather than looking it up.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final EmptyDataView viewEmptyData;

    @NonNull
    public final WebView webView;

    private ActivityWebDriverListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
        @NonNull ImageView ivBack, @NonNull ConstraintLayout main, @NonNull ProgressBar progressbar,
        @NonNull TextView tvTitle, @NonNull EmptyDataView viewEmptyData,
        @NonNull WebView webView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.constraintLayout2 = constraintLayout2;
        this.ivBack = ivBack;
        this.main = main;
        this.progressbar = progressbar;
        this.tvTitle = tvTitle;
        this.viewEmptyData = viewEmptyData;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebDriverListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebDriverListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent only supplies layout params, then adds the
        // root itself. Passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.activity_web_driver_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebDriverListBinding bind(@NonNull View rootView) {
        // Holds the id about to be looked up, so a break leaves it on the view that was not found.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root is taken as main directly, with no lookup and no null check. Because id is
            // not reassigned here, this step can never cause the missing-view exception.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // Example: if progressbar is absent, id has just been set to R.id.progressbar and the
            // break skips the rest. The thrown message carries that name even though tv_title,
            // view_empty_data and webView were never checked.
            id = R.id.progressbar;
            ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_empty_data;
            EmptyDataView viewEmptyData = (EmptyDataView) ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyData == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // rootView is cast a second time for the root field. A root that is not a
            // ConstraintLayout would already have failed at the cast for main.
            return new ActivityWebDriverListBinding((ConstraintLayout) rootView, constraintLayout,
                constraintLayout2, ivBack, main, progressbar, tvTitle, viewEmptyData, webView);
        }
        // Converts the numeric id into its resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
