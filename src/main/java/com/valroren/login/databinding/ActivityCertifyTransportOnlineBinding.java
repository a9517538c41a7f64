/*
 * Gives typed, non-null references to the eleven child views of the transport-online certify
 * layout, plus its RelativeLayout root. Either inflate the layout with one of the inflate methods,
 * which then call bind, or pass an already inflated root to bind directly. bind looks up each
 * child by resource ID in a fixed order and throws with the name of the first one it cannot find,
 * so a returned object always has every field set. All fields are final and assigned once in the
 * private constructor.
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

public final class ActivityCertifyTransportOnlineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * driverNumber is the only EditText here; driverStart and driverEnd on either side of it are
     * plain TextViews.
     */
    @NonNull
    public final TextView driverEnd;

    @NonNull
    public final EditText driverNumber;

    @NonNull
    public final TextView driverStart;

    @NonNull
    public final ImageView ivTransportOnline;

    @NonNull
    public final TextView ivTransportOnlineUpdate;

    @NonNull
    public final RelativeLayout rlTransportOnline;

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
    private ActivityCertifyTransportOnlineBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView back, @NonNull TextView driverEnd, @NonNull EditText driverNumber,
            @NonNull TextView driverStart, @NonNull ImageView ivTransportOnline,
            @NonNull TextView ivTransportOnlineUpdate, @NonNull RelativeLayout rlTransportOnline,
            @NonNull TextView tv, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
            @NonNull TextView update) {
        this.rootView = rootView;
        this.back = back;
        this.driverEnd = driverEnd;
        this.driverNumber = driverNumber;
        this.driverStart = driverStart;
        this.ivTransportOnline = ivTransportOnline;
        this.ivTransportOnlineUpdate = ivTransportOnlineUpdate;
        this.rlTransportOnline = rlTransportOnline;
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
    public static ActivityCertifyTransportOnlineBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static ActivityCertifyTransportOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, because with attachToRoot true LayoutInflater
        // returns the parent rather than the layout root; parent is still passed so the root gets
        // layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.activity_certify_transport_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root that was added above stays in parent.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast before the return throws ClassCastException.
     * Lookups run in field order, so when several views are missing only the first in that order
     * is reported; with driverStart and update both absent, the message names driverStart.
     */
    @NonNull
    public static ActivityCertifyTransportOnlineBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID first, so the exception below can name the missing view.
        int id;
        // The labeled block lets every failed lookup jump with a plain break to the shared error
        // path after it, leaving id at the ID that failed; control can only leave the block
        // normally through the return at its end.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.driver_end;
            TextView driverEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (driverEnd == null) {
                break missingId;
            }

            id = R.id.driver_number;
            // The cast needs an EditText, or a subclass of it, under this ID; a plain TextView
            // here would throw ClassCastException rather than the missing-view error.
            EditText driverNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (driverNumber == null) {
                break missingId;
            }

            id = R.id.driver_start;
            TextView driverStart = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (driverStart == null) {
                break missingId;
            }

            id = R.id.ivTransportOnline;
            ImageView ivTransportOnline = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTransportOnline == null) {
                break missingId;
            }

            id = R.id.ivTransportOnlineUpdate;
            TextView ivTransportOnlineUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ivTransportOnlineUpdate == null) {
                break missingId;
            }

            id = R.id.rl_transport_online;
            RelativeLayout rlTransportOnline = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTransportOnline == null) {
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

            // Reached only when all eleven lookups returned non-null views; several arguments
            // share the TextView type, so their order must match the constructor's parameters
            // exactly.
            return new ActivityCertifyTransportOnlineBinding((RelativeLayout) rootView, back,
                    driverEnd, driverNumber, driverStart, ivTransportOnline, ivTransportOnlineUpdate,
                    rlTransportOnline, tv, tvTitle, tvTitle1, update);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // the message shows the ID's name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
