/*
 * Binds the item_province layout, a RelativeLayout root with one required TextView; inflate
 * creates the view and bind checks for that TextView before building the instance.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class ItemProvinceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView province;

    /**
     * Private, so the only way in is bind, which has already checked province for null.
     */
    private ItemProvinceBinding(@NonNull RelativeLayout rootView, @NonNull TextView province) {
        this.rootView = rootView;
        this.province = province;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProvinceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but attaches only when asked; attaching
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProvinceBinding bind(@NonNull View rootView) {
        // With a single lookup no labeled block is needed. A missing province view throws at once
        // with its resource name, and a root that is not a RelativeLayout fails at the cast below.
        int id = R.id.province;
        TextView province = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (province == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemProvinceBinding((RelativeLayout) rootView, province);
    }
}
