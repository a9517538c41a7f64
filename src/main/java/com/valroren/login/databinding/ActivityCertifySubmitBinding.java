/*
 * Gives typed, non-null references to the five child views of the certify-submit layout, plus its
 * RelativeLayout root. inflate produces the view tree and hands it to bind, which looks each child
 * up by resource ID and throws with the name of the first one missing.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.login.R;

public final class ActivityCertifySubmitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView loginOut;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title1;

    /**
     * Private, so an instance can only come from bind, which passes in views it has already
     * checked for null.
     */
    private ActivityCertifySubmitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView iv, @NonNull TextView loginOut, @NonNull TextView title,
            @NonNull TextView title1) {
        this.rootView = rootView;
        this.back = back;
        this.iv = iv;
        this.loginOut = loginOut;
        this.title = title;
        this.title1 = title1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place the returned root,
     * for example with setContentView.
     */
    @NonNull
    public static ActivityCertifySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertifySubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, which would then return the parent instead of
        // the layout root; when attachToParent is true, parent must be non-null or addView throws
        // a NullPointerException.
        View root = inflater.inflate(R.layout.activity_certify_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast before the return throws ClassCastException.
     * Lookups run in field order, so if both iv and title are missing, only iv is named.
     */
    @NonNull
    public static ActivityCertifySubmitBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first, so the exception below can name the missing view.
        int id;
        // Each failed lookup breaks out to the shared error path with id still set to the ID that
        // failed.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.login_out;
            TextView loginOut = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (loginOut == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title1;
            TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            return new ActivityCertifySubmitBinding((RelativeLayout) rootView, back, iv, loginOut,
                    title, title1);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
