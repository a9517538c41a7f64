/*
 * Gives typed, non-null references to the sixteen child views of the certify-ID layout, plus its
 * RelativeLayout root. Either inflate the layout with one of the inflate methods, which then call
 * bind, or pass an already inflated root to bind directly. bind looks up each child by resource ID
 * and fails on the first one it cannot find, so a returned object always has every field set. All
 * fields are final and assigned once in the private constructor, so the references never change
 * after binding.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.login.R;

public final class ActivityCertifyIdBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot; it is the very view that bind
     * received, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * certifyName and certifyNumber are the only EditText views in this binding; every other child
     * is an ImageView, TextView or RelativeLayout.
     */
    @NonNull
    public final EditText certifyName;

    @NonNull
    public final EditText certifyNumber;

    @NonNull
    public final TextView ivBackUpdate;

    @NonNull
    public final TextView ivFrontUpdate;

    @NonNull
    public final ImageView ivIdCardBack;

    @NonNull
    public final ImageView ivIdCardFront;

    @NonNull
    public final ImageView ivIdPerson;

    @NonNull
    public final TextView ivIdPersonUpdate;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlFront;

    @NonNull
    public final RelativeLayout rlIdPerson;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView update;

    /**
     * Private, so an instance can only come from bind, which passes in views it has already
     * checked for null.
     */
    private ActivityCertifyIdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull EditText certifyName, @NonNull EditText certifyNumber,
            @NonNull TextView ivBackUpdate, @NonNull TextView ivFrontUpdate,
            @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardFront,
            @NonNull ImageView ivIdPerson, @NonNull TextView ivIdPersonUpdate,
            @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlFront,
            @NonNull RelativeLayout rlIdPerson, @NonNull TextView tv, @NonNull TextView tvTitle,
            @NonNull TextView tvTitle1, @NonNull TextView update) {
        this.rootView = rootView;
        this.back = back;
        this.certifyName = certifyName;
        this.certifyNumber = certifyNumber;
        this.ivBackUpdate = ivBackUpdate;
        this.ivFrontUpdate = ivFrontUpdate;
        this.ivIdCardBack = ivIdCardBack;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdPerson = ivIdPerson;
        this.ivIdPersonUpdate = ivIdPersonUpdate;
        this.rlBack = rlBack;
        this.rlFront = rlFront;
        this.rlIdPerson = rlIdPerson;
        this.tv = tv;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.update = update;
    }

    /**
     * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and the
     * caller must place it, for example by passing getRoot() to setContentView.
     */
    @NonNull
    public static ActivityCertifyIdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static ActivityCertifyIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, because with attachToRoot true LayoutInflater
        // returns the parent rather than the layout root; parent is still passed so the root gets
        // layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.activity_certify_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root that was added above stays in parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast before the return throws ClassCastException.
     * Lookups run in field order, so when several views are missing only the first in that order
     * is reported; with both back and update absent, the message names back.
     */
    @NonNull
    public static ActivityCertifyIdBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first, so the exception below can name the missing view.
        int id;
        // The labeled block lets every failed lookup jump with a plain break to the shared error
        // path after it, leaving id at the ID that failed; control can only leave the block
        // normally through the return at its end.
        missingId: {
            id = R.id.back;
            // Each cast assumes the view found under that ID has the declared type; a view of
            // another type under the same ID throws ClassCastException rather than the
            // missing-view error.
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.certify_name;
            EditText certifyName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (certifyName == null) {
                break missingId;
            }

            id = R.id.certify_number;
            EditText certifyNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (certifyNumber == null) {
                break missingId;
            }

            id = R.id.ivBackUpdate;
            TextView ivBackUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivBackUpdate == null) {
                break missingId;
            }

            id = R.id.ivFrontUpdate;
            TextView ivFrontUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivFrontUpdate == null) {
                break missingId;
            }

            id = R.id.ivIdCardBack;
            ImageView ivIdCardBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardBack == null) {
                break missingId;
            }

            id = R.id.ivIdCardFront;
            ImageView ivIdCardFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardFront == null) {
                break missingId;
            }

            id = R.id.ivIdPerson;
            ImageView ivIdPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivIdPerson == null) {
                break missingId;
            }

            id = R.id.ivIdPersonUpdate;
            TextView ivIdPersonUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivIdPersonUpdate == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.rl_front;
            RelativeLayout rlFront = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlFront == null) {
                break missingId;
            }

            id = R.id.rl_id_person;
            RelativeLayout rlIdPerson = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlIdPerson == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.update;
            TextView update = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (update == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views.
            return new ActivityCertifyIdBinding((RelativeLayout) rootView, back, certifyName,
                    certifyNumber, ivBackUpdate, ivFrontUpdate, ivIdCardBack, ivIdCardFront,
                    ivIdPerson, ivIdPersonUpdate, rlBack, rlFront, rlIdPerson, tv, tvTitle,
                    tvTitle1, update);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // the message shows the ID's name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
