/*
 * Holds typed references to the views of the dialog_message layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up eleven child views by id in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the private constructor. A binding exists only when every lookup succeeds;
 * otherwise bind throws before any instance is made, so all public fields are non-null for its
 * lifetime.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.R;

public final class DialogMessageBinding implements ViewBinding {
    /**
     * The same view passed to bind and returned by getRoot; the public fields are views found by
     * id beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final LinearLayout lBg;

    @NonNull
    public final RelativeLayout lProgress;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ShadowLayout slCancel;

    @NonNull
    public final ShadowLayout slConfirm;

    @NonNull
    public final TextView tvDialogMessageCancel;

    @NonNull
    public final TextView tvDialogMessageConfirm;

    @NonNull
    public final TextView tvDialogMessageMessage;

    @NonNull
    public final TextView tvDialogMessageTitle;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private DialogMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull LinearLayout lBg, @NonNull RelativeLayout lProgress,
            @NonNull ProgressBar progress, @NonNull ShadowLayout slCancel,
            @NonNull ShadowLayout slConfirm, @NonNull TextView tvDialogMessageCancel,
            @NonNull TextView tvDialogMessageConfirm, @NonNull TextView tvDialogMessageMessage,
            @NonNull TextView tvDialogMessageTitle, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.lBg = lBg;
        this.lProgress = lProgress;
        this.progress = progress;
        this.slCancel = slCancel;
        this.slConfirm = slConfirm;
        this.tvDialogMessageCancel = tvDialogMessageCancel;
        this.tvDialogMessageConfirm = tvDialogMessageConfirm;
        this.tvDialogMessageMessage = tvDialogMessageMessage;
        this.tvDialogMessageTitle = tvDialogMessageTitle;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so the root's layout params are resolved
        // against it. Attachment is done separately below, so a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // Records the id being looked up. When a lookup fails, the break leaves the block with id
        // still holding that value, so the message names the first missing view. For example, if
        // both iv_img and tv_duration are absent, the exception names iv_img because it is checked
        // first.
        int id;
        missingId: {
            id = R.id.iv_img;
            ImageView ivImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.l_bg;
            LinearLayout lBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lBg == null) {
                break missingId;
            }

            id = R.id.l_progress;
            RelativeLayout lProgress = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (lProgress == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.sl_cancel;
            ShadowLayout slCancel = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (slCancel == null) {
                break missingId;
            }

            id = R.id.sl_confirm;
            ShadowLayout slConfirm = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (slConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_cancel;
            TextView tvDialogMessageCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_confirm;
            TextView tvDialogMessageConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_message;
            TextView tvDialogMessageMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageMessage == null) {
                break missingId;
            }

            id = R.id.tv_dialog_message_title;
            TextView tvDialogMessageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMessageTitle == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null. The cast throws
            // ClassCastException if the root view is not a RelativeLayout.
            return new DialogMessageBinding((RelativeLayout) rootView, ivImg, lBg, lProgress,
                    progress, slCancel, slConfirm, tvDialogMessageCancel, tvDialogMessageConfirm,
                    tvDialogMessageMessage, tvDialogMessageTitle, tvDuration);
        }
        // getResourceName turns the numeric id into its full resource name for the message. An
        // exception is thrown rather than returning null, which keeps the @NonNull return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
