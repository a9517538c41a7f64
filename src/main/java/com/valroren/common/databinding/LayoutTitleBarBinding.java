/*
 * Gives typed access to the views of the layout_title_bar layout. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up eight descendants by id in a fixed order,
 * uses the root itself as the root field, and constructs the binding only if all eight are
 * present. Any missing view aborts bind with a NullPointerException naming that view, so every
 * public field is non-null on a constructed instance.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class LayoutTitleBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Kept as a plain View, so its lookup result is used without a cast.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final AppCompatImageView ivLeftIcon;

    @NonNull
    public final LinearLayout llBackLayer;

    @NonNull
    public final LinearLayout llRightLayer;

    @NonNull
    public final AppCompatImageView rightIvIcon;

    /**
     * The same object as rootView and getRoot(). It is taken from the root rather than looked up,
     * so it cannot be missing.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView tvLeft;

    @NonNull
    public final AppCompatTextView tvMiddle;

    @NonNull
    public final AppCompatTextView tvRight;

    private LayoutTitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLine,
            @NonNull AppCompatImageView ivLeftIcon, @NonNull LinearLayout llBackLayer,
            @NonNull LinearLayout llRightLayer, @NonNull AppCompatImageView rightIvIcon,
            @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvLeft,
            @NonNull AppCompatTextView tvMiddle, @NonNull AppCompatTextView tvRight) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.ivLeftIcon = ivLeftIcon;
        this.llBackLayer = llBackLayer;
        this.llRightLayer = llRightLayer;
        this.rightIvIcon = rightIvIcon;
        this.root = root;
        this.tvLeft = tvLeft;
        this.tvMiddle = tvMiddle;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attachment happens below and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so a break leaves it on the view that was not
        // found. For example, if ll_right_layer is missing, the lookups from divider_line through
        // ll_back_layer pass, the block exits, and the message names ll_right_layer.
        int id;
        missingId: {
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.iv_left_icon;
            AppCompatImageView ivLeftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLeftIcon == null) {
                break missingId;
            }

            id = R.id.ll_back_layer;
            LinearLayout llBackLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llBackLayer == null) {
                break missingId;
            }

            id = R.id.ll_right_layer;
            LinearLayout llRightLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRightLayer == null) {
                break missingId;
            }

            id = R.id.right_iv_icon;
            AppCompatImageView rightIvIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIvIcon == null) {
                break missingId;
            }

            // No id is set or checked here because findChildViewById searches beneath rootView, so
            // the root is cast directly. This cast and the one in the return throw
            // ClassCastException for a root that is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_left;
            AppCompatTextView tvLeft = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_middle;
            AppCompatTextView tvMiddle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMiddle == null) {
                break missingId;
            }

            id = R.id.tv_right;
            AppCompatTextView tvRight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // rootView and root are passed as separate arguments but refer to one view.
            return new LayoutTitleBarBinding((ConstraintLayout) rootView, dividerLine, ivLeftIcon,
                    llBackLayer, llRightLayer, rightIvIcon, root, tvLeft, tvMiddle, tvRight);
        }
        // Reached only through a break; the resource name replaces the numeric id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
