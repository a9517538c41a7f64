/*
 * Binds the dialog_message_normal layout. inflate builds the view tree, bind finds seven required
 * child views by id, and the private constructor stores them alongside the RelativeLayout root.
 * Every lookup must succeed before an instance is created, so callers can use the public fields
 * without null checks. Any missing view makes bind throw with that view's resource name.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.valroren.common.R;

public final class DialogMessageNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout btnTwoLayout;

    @NonNull
    public final TextView dialogInfo;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final ShadowLayout lCancel;

    @NonNull
    public final ShadowLayout lSure;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvSetting;

    /**
     * Only bind calls this, and only after confirming that each view is present.
     */
    private DialogMessageNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout btnTwoLayout, @NonNull TextView dialogInfo,
            @NonNull TextView dialogTitle, @NonNull ShadowLayout lCancel, @NonNull ShadowLayout lSure,
            @NonNull TextView tvGo, @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.btnTwoLayout = btnTwoLayout;
        this.dialogInfo = dialogInfo;
        this.dialogTitle = dialogTitle;
        this.lCancel = lCancel;
        this.lSure = lSure;
        this.tvGo = tvGo;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller decides where the returned
        // root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView afterward lets the inflater size the root from
        // the parent's layout params while this method controls attachment. When attachToParent is
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_message_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageNormalBinding bind(@NonNull View rootView) {
        // Each step overwrites id before its lookup, so after a break it holds the id that was not
        // found. The lookups run in a fixed order and stop at the first missing view, so only one
        // missing view is reported per call.
        int id;
        missingId: {
            id = R.id.btnTwoLayout;
            LinearLayout btnTwoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnTwoLayout == null) {
                break missingId;
            }

            id = R.id.dialogInfo;
            TextView dialogInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogInfo == null) {
                break missingId;
            }

            id = R.id.dialogTitle;
            TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.l_cancel;
            ShadowLayout lCancel = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lCancel == null) {
                break missingId;
            }

            id = R.id.l_sure;
            ShadowLayout lSure = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (lSure == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, the type getRoot declares. A layout whose root
            // is another type fails here with ClassCastException.
            return new DialogMessageNormalBinding((RelativeLayout) rootView, btnTwoLayout, dialogInfo,
                    dialogTitle, lCancel, lSure, tvGo, tvSetting);
        }
        // Turns the numeric id into its resource name, so the error names a layout id instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
