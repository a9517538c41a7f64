/*
 * View binding for activity_driver_invite, built without the data-binding runtime. bind looks up
 * the save button, back container and poster include under the given root, wraps the poster in its
 * own LayoutDriverInvitePosterBinding, and builds the holder. Both inflate overloads funnel into
 * bind, and a missing view stops construction with a NullPointerException naming the absent
 * resource.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.main.R;

public final class ActivityDriverInviteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShadowLayout btnSave;

    @NonNull
    public final ConstraintLayout clBack;

    @NonNull
    public final LayoutDriverInvitePosterBinding layoutPoster;

    /**
     * Private, so instances come only from bind after every view has been found.
     */
    private ActivityDriverInviteBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowLayout btnSave, @NonNull ConstraintLayout clBack,
            @NonNull LayoutDriverInvitePosterBinding layoutPoster) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clBack = clBack;
        this.layoutPoster = layoutPoster;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDriverInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDriverInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params, then adds the view itself before binding.
        View root = inflater.inflate(R.layout.activity_driver_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDriverInviteBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so leaving the block by break reports exactly the id
        // that was not found, e.g. a missing cl_back puts its resource name in the message.
        missingId: {
            id = R.id.btn_save;
            ShadowLayout btnSave = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_back;
            ConstraintLayout clBack = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clBack == null) {
                break missingId;
            }

            id = R.id.layout_poster;
            View layoutPoster = ViewBindings.findChildViewById(rootView, id);
            if (layoutPoster == null) {
                break missingId;
            }
            // The poster is an include, so its root view is bound to its own binding class rather
            // than stored as a plain view.
            LayoutDriverInvitePosterBinding binding_layoutPoster = LayoutDriverInvitePosterBinding.bind(layoutPoster);

            // The root is cast to ConstraintLayout, the type getRoot then returns.
            return new ActivityDriverInviteBinding((ConstraintLayout) rootView, btnSave, clBack,
                    binding_layoutPoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
