/*
 * Gives typed access to the web registration layout: a content ConstraintLayout, a header
 * container, back and background images, a progress bar, an empty-data view and a WebView, with
 * the root also exposed as main. inflate creates the layout detached, adds it to the parent when
 * asked, and hands it to bind. bind checks the children by id in a fixed order and returns a
 * binding only when all seven exist. Otherwise it throws with the resource name of the first one
 * it could not find.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.view.EmptyDataView;
import com.valroren.login.R;

public final class ActivityWebDriverRegisterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    /**
     * Refers to the root view itself, so main and getRoot return the same instance.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final EmptyDataView viewEmptyData;

    @NonNull
    public final WebView webView;

    private ActivityWebDriverRegisterBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout headerContainer,
        @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ConstraintLayout main,
        @NonNull ProgressBar progressbar, @NonNull EmptyDataView viewEmptyData,
        @NonNull WebView webView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.headerContainer = headerContainer;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.main = main;
        this.progressbar = progressbar;
        this.viewEmptyData = viewEmptyData;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebDriverRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebDriverRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout params. Adding happens on the
        // next line, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_driver_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebDriverRegisterBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it identifies the missing view for the
        // error message.
        int id;
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            ConstraintLayout headerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // main needs no lookup because it is the root. id still holds R.id.iv_bg here, but no
            // break can follow from this step.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // For instance, with headerContainer present but progressbar absent, the break runs
            // with id set to R.id.progressbar. view_empty_data and webView are then never looked
            // up.
            id = R.id.progressbar;
            ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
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

            // Reached only after every lookup returned non-null; this root cast repeats the one
            // already made for main.
            return new ActivityWebDriverRegisterBinding((ConstraintLayout) rootView,
                constraintLayout, headerContainer, ivBack, ivBg, main, progressbar, viewEmptyData,
                webView);
        }
        // getResourceName gives the full resource name, which is appended to the message of the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
