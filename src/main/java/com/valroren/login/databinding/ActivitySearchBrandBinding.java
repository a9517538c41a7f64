/*
 * Gives typed access to the views of the brand search layout: a ConstraintLayout root, a list, its
 * refresh container, a search field, a title bar, a toolbar frame, a status bar view and an
 * empty-data view. Both inflate overloads end in bind, which looks up each required child by id in
 * a fixed order. It then either builds the binding or throws, naming the first id it could not
 * find. The constructor is private and called only after every lookup succeeds, so any instance
 * holds all seven children.
 */
package com.valroren.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.login.R;

public final class ActivitySearchBrandBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final EditText searchLocateContentEt;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout toolBarFl;

    @NonNull
    public final View vStatusBar;

    @NonNull
    public final EmptyDataView viewEmptyData;

    private ActivitySearchBrandBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull EditText searchLocateContentEt, @NonNull TitleBar titleBar,
        @NonNull FrameLayout toolBarFl, @NonNull View vStatusBar,
        @NonNull EmptyDataView viewEmptyData) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchLocateContentEt = searchLocateContentEt;
        this.titleBar = titleBar;
        this.toolBarFl = toolBarFl;
        this.vStatusBar = vStatusBar;
        this.viewEmptyData = viewEmptyData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received as rootView.
        return rootView;
    }

    @NonNull
    public static ActivitySearchBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBrandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that parent only supplies layout params. The root is
        // added by hand afterward, which throws if attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.activity_search_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBrandBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so when a lookup fails and breaks out of the
        // block, id still names the missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // For example, if recycler_view exists but refresh_layout does not, the break leaves
            // id equal to R.id.refresh_layout. The exception message then carries that resource's
            // name, and the later ids are never checked.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.search_locate_content_et;
            EditText searchLocateContentEt = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (searchLocateContentEt == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tool_bar_fl;
            FrameLayout toolBarFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolBarFl == null) {
                break missingId;
            }

            id = R.id.v_status_bar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            id = R.id.view_empty_data;
            EmptyDataView viewEmptyData = (EmptyDataView) ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyData == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast throws ClassCastException
            // if the inflated root is not a ConstraintLayout.
            return new ActivitySearchBrandBinding((ConstraintLayout) rootView, recyclerView,
                refreshLayout, searchLocateContentEt, titleBar, toolBarFl, vStatusBar,
                viewEmptyData);
        }
        // Turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
