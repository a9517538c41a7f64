/*
 * Holds the views of the logout dialog layout: inflate builds R.layout.dialog_logout, adds the
 * root to the parent only on request and calls bind. bind resolves six children by id in order and
 * passes them, with the root, to the private constructor; the first missing id stops it with a
 * NullPointerException naming that id, and the root must be a ConstraintLayout.
 */
package com.valroren.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.user.R;

public final class DialogLogoutBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvApplyReturn;
    @NonNull
    public final AppCompatTextView tvApplyReturnTitle;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * viewLineMiddle and viewLineTop are plain View, looked up without a cast.
     */
    @NonNull
    public final View viewLineMiddle;
    @NonNull
    public final View viewLineTop;

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here leaves attaching to addView below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child throws with the root already in the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, passing the views in the same order as its lookups.
     */
    private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvApplyReturn,
            @NonNull AppCompatTextView tvApplyReturnTitle, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvTitle, @NonNull View viewLineMiddle, @NonNull View viewLineTop) {
        this.rootView = rootView;
        this.tvApplyReturn = tvApplyReturn;
        this.tvApplyReturnTitle = tvApplyReturnTitle;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.viewLineMiddle = viewLineMiddle;
        this.viewLineTop = viewLineTop;
    }

    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched so the message after the block can name it.
        int id;
        missingId: {
            id = R.id.tv_apply_return;
            // A view found under this id but of another type makes the cast throw
            // ClassCastException.
            AppCompatTextView tvApplyReturn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApplyReturn == null) {
                break missingId;
            }

            id = R.id.tv_apply_return_title;
            AppCompatTextView tvApplyReturnTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApplyReturnTitle == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line_middle;
            View viewLineMiddle = ViewBindings.findChildViewById(rootView, id);
            if (viewLineMiddle == null) {
                break missingId;
            }

            id = R.id.view_line_top;
            View viewLineTop = ViewBindings.findChildViewById(rootView, id);
            if (viewLineTop == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new DialogLogoutBinding((ConstraintLayout) rootView, tvApplyReturn, tvApplyReturnTitle,
                    tvCancel, tvTitle, viewLineMiddle, viewLineTop);
        }
        // For example, with tv_cancel absent, the two lookups before it succeeded and the message
        // names R.id.tv_cancel by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
