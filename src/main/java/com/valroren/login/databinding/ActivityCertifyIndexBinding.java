/*
 * Gives typed, non-null references to the twenty-three child views of the certify-index layout,
 * plus its FrameLayout root. Either inflate the layout with one of the inflate methods, which then
 * call bind, or pass an already inflated root to bind directly. bind looks up each child by
 * resource ID in a fixed order and stops at the first one it cannot find, throwing with that ID's
 * name, so a returned object always has every field set. All fields are final and assigned once in
 * the private constructor, so the references never change after binding.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.login.R;

public final class ActivityCertifyIndexBinding implements ViewBinding {
    /**
     * Private so that callers reach the root only through getRoot; it is the very view that bind
     * received, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView certifyCity;

    /**
     * From here the views come mostly in pairs: a TextView named with Change and a LinearLayout of
     * the same name with Layout added, for city, driver, driver online, driving, ID and transport
     * online.
     */
    @NonNull
    public final TextView certifyCityChange;

    @NonNull
    public final LinearLayout certifyCityChangeLayout;

    @NonNull
    public final TextView certifyDriverChange;

    @NonNull
    public final LinearLayout certifyDriverChangeLayout;

    @NonNull
    public final TextView certifyDriverOnlineChange;

    @NonNull
    public final LinearLayout certifyDriverOnlineChangeLayout;

    @NonNull
    public final TextView certifyDrivingChange;

    @NonNull
    public final LinearLayout certifyDrivingChangeLayout;

    @NonNull
    public final TextView certifyIdChange;

    @NonNull
    public final LinearLayout certifyIdChangeLayout;

    @NonNull
    public final TextView certifyTransportOnlineChange;

    @NonNull
    public final LinearLayout certifyTransportOnlineChangeLayout;

    /**
     * ShadowLayout is a class from the com.lihang library, not from the Android framework, so the
     * layout must declare this view with that class for the cast in bind to succeed.
     */
    @NonNull
    public final ShadowLayout lSub;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvRefuse;

    /**
     * The five update…Success TextViews match five of the six Change pairs above; city has no
     * matching Success view here.
     */
    @NonNull
    public final TextView updateDriverOnlineSuccess;

    @NonNull
    public final TextView updateDriverSuccess;

    @NonNull
    public final TextView updateDrivingSuccess;

    @NonNull
    public final TextView updateIdSuccess;

    @NonNull
    public final TextView updateTransportOnlineSuccess;

    /**
     * Private, so an instance can only come from bind, which passes in views it has already
     * checked for null.
     */
    private ActivityCertifyIndexBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
            @NonNull TextView certifyCity, @NonNull TextView certifyCityChange,
            @NonNull LinearLayout certifyCityChangeLayout,
            @NonNull TextView certifyDriverChange,
            @NonNull LinearLayout certifyDriverChangeLayout,
            @NonNull TextView certifyDriverOnlineChange,
            @NonNull LinearLayout certifyDriverOnlineChangeLayout,
            @NonNull TextView certifyDrivingChange,
            @NonNull LinearLayout certifyDrivingChangeLayout, @NonNull TextView certifyIdChange,
            @NonNull LinearLayout certifyIdChangeLayout,
            @NonNull TextView certifyTransportOnlineChange,
            @NonNull LinearLayout certifyTransportOnlineChangeLayout,
            @NonNull ShadowLayout lSub, @NonNull TextView submit, @NonNull TextView tv,
            @NonNull TextView tvRefuse, @NonNull TextView updateDriverOnlineSuccess,
            @NonNull TextView updateDriverSuccess, @NonNull TextView updateDrivingSuccess,
            @NonNull TextView updateIdSuccess, @NonNull TextView updateTransportOnlineSuccess) {
        this.rootView = rootView;
        this.back = back;
        this.certifyCity = certifyCity;
        this.certifyCityChange = certifyCityChange;
        this.certifyCityChangeLayout = certifyCityChangeLayout;
        this.certifyDriverChange = certifyDriverChange;
        this.certifyDriverChangeLayout = certifyDriverChangeLayout;
        this.certifyDriverOnlineChange = certifyDriverOnlineChange;
        this.certifyDriverOnlineChangeLayout = certifyDriverOnlineChangeLayout;
        this.certifyDrivingChange = certifyDrivingChange;
        this.certifyDrivingChangeLayout = certifyDrivingChangeLayout;
        this.certifyIdChange = certifyIdChange;
        this.certifyIdChangeLayout = certifyIdChangeLayout;
        this.certifyTransportOnlineChange = certifyTransportOnlineChange;
        this.certifyTransportOnlineChangeLayout = certifyTransportOnlineChangeLayout;
        this.lSub = lSub;
        this.submit = submit;
        this.tv = tv;
        this.tvRefuse = tvRefuse;
        this.updateDriverOnlineSuccess = updateDriverOnlineSuccess;
        this.updateDriverSuccess = updateDriverSuccess;
        this.updateDrivingSuccess = updateDrivingSuccess;
        this.updateIdSuccess = updateIdSuccess;
        this.updateTransportOnlineSuccess = updateTransportOnlineSuccess;
    }

    /**
     * Narrows the View return type declared by ViewBinding to FrameLayout, so callers get the
     * concrete root type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the returned root is detached and the
     * caller must place it, for example by passing getRoot() to setContentView.
     */
    @NonNull
    public static ActivityCertifyIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is then called
     * on it and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static ActivityCertifyIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, because with attachToRoot true LayoutInflater
        // returns the parent rather than the layout root; parent is still passed so the root gets
        // layout parameters suited to that parent.
        View root = inflater.inflate(R.layout.activity_certify_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root that was added above stays in parent.
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, or the cast before the return throws ClassCastException.
     * Lookups run in field order, so when several views are missing only the first in that order
     * is reported; if both submit and tvRefuse are absent, the message names submit, since submit
     * is looked up first.
     */
    @NonNull
    public static ActivityCertifyIndexBinding bind(@NonNull View rootView) {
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

            id = R.id.certify_city;
            TextView certifyCity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyCity == null) {
                break missingId;
            }

            id = R.id.certify_city_change;
            TextView certifyCityChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyCityChange == null) {
                break missingId;
            }

            // Unlike its neighbours, this resource ID keeps camelCase before the underscore, yet
            // the field is still named certifyCityChangeLayout; renaming the ID in the layout
            // means changing the R.id reference here as well.
            id = R.id.certifyCityChange_layout;
            LinearLayout certifyCityChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (certifyCityChangeLayout == null) {
                break missingId;
            }

            id = R.id.certify_driver_change;
            TextView certifyDriverChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyDriverChange == null) {
                break missingId;
            }

            id = R.id.certify_driver_change_layout;
            LinearLayout certifyDriverChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (certifyDriverChangeLayout == null) {
                break missingId;
            }

            id = R.id.certify_driver_online_change;
            TextView certifyDriverOnlineChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyDriverOnlineChange == null) {
                break missingId;
            }

            id = R.id.certify_driver_online_change_layout;
            LinearLayout certifyDriverOnlineChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (certifyDriverOnlineChangeLayout == null) {
                break missingId;
            }

            id = R.id.certify_driving_change;
            TextView certifyDrivingChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyDrivingChange == null) {
                break missingId;
            }

            id = R.id.certify_driving_change_layout;
            LinearLayout certifyDrivingChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (certifyDrivingChangeLayout == null) {
                break missingId;
            }

            id = R.id.certify_id_change;
            TextView certifyIdChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyIdChange == null) {
                break missingId;
            }

            id = R.id.certify_id_change_layout;
            LinearLayout certifyIdChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (certifyIdChangeLayout == null) {
                break missingId;
            }

            id = R.id.certify_transport_online_change;
            TextView certifyTransportOnlineChange = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (certifyTransportOnlineChange == null) {
                break missingId;
            }

            id = R.id.certify_transport_online_change_layout;
            LinearLayout certifyTransportOnlineChangeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (certifyTransportOnlineChangeLayout == null) {
                break missingId;
            }

            id = R.id.l_sub;
            // The cast to ShadowLayout throws ClassCastException if the layout declares this ID on
            // any other view class.
            ShadowLayout lSub = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lSub == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_refuse;
            TextView tvRefuse = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = R.id.update_driver_online_success;
            TextView updateDriverOnlineSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateDriverOnlineSuccess == null) {
                break missingId;
            }

            id = R.id.update_driver_success;
            TextView updateDriverSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateDriverSuccess == null) {
                break missingId;
            }

            id = R.id.update_driving_success;
            TextView updateDrivingSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateDrivingSuccess == null) {
                break missingId;
            }

            id = R.id.update_id_success;
            TextView updateIdSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateIdSuccess == null) {
                break missingId;
            }

            id = R.id.update_transport_online_success;
            TextView updateTransportOnlineSuccess = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (updateTransportOnlineSuccess == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned non-null views; the arguments
            // must stay in the constructor's parameter order, since most of them share the
            // TextView or LinearLayout type and a swap would still compile.
            return new ActivityCertifyIndexBinding((FrameLayout) rootView, back, certifyCity,
                    certifyCityChange, certifyCityChangeLayout, certifyDriverChange,
                    certifyDriverChangeLayout, certifyDriverOnlineChange,
                    certifyDriverOnlineChangeLayout, certifyDrivingChange,
                    certifyDrivingChangeLayout, certifyIdChange, certifyIdChangeLayout,
                    certifyTransportOnlineChange, certifyTransportOnlineChangeLayout, lSub, submit,
                    tv, tvRefuse, updateDriverOnlineSuccess, updateDriverSuccess,
                    updateDrivingSuccess, updateIdSuccess, updateTransportOnlineSuccess);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form, so
        // the message shows the ID's name instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
