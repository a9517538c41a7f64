/*
 * View binding for the empty-data layout, whose root is a LinearLayout holding an image and a text
 * view. inflate builds the view tree and passes it to bind. bind finds both children by id and
 * keeps them in final fields. If a child is missing, the exception names the first id that could
 * not be found.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroren.common.R;

public final class ViewEmptyDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final TextView tvNoData;

    private ViewEmptyDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.ivNoData = ivNoData;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply the root's layout params, and
        // the view is added by hand on the next lines.
        View root = inflater.inflate(R.layout.view_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewEmptyDataBinding bind(@NonNull View rootView) {
        // id always holds the id that was looked up last. When a lookup fails, the error message
        // therefore reports that view: iv_no_data if the image is missing, otherwise tv_no_data.
        int id = R.id.iv_no_data;
        ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
        if (ivNoData != null) {
            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData != null) {
                // The root must be a LinearLayout; any other view type fails this cast.
                return new ViewEmptyDataBinding((LinearLayout) rootView, ivNoData, tvNoData);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
