/*
 * Abstract data-binding holder for the activity_driver_list layout, exposing its eight id-bearing
 * views, from the title bar and driver-type tabs to the refresh layout, list and empty-data view,
 * as public final fields. The constructor stores them once after the base ViewDataBinding setup.
 * Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id and casts what the runtime returns. Unlike the
 * control-room binding, it holds no nested binding.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

@SuppressWarnings("unchecked")
public abstract class ActivityDriverListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lSearch;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ClearEditText searchLocateContentEt;
    @NonNull
    public final TabLayout tabDriverType;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final EmptyDataView viewEmptyData;

    /**
     * Views arrive in the order the concrete subclass passes them; several share a type, so a
     * reordering would still compile but wire the wrong view.
     */
    public ActivityDriverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout lSearch, SmartRefreshLayout refreshLayout, RecyclerView rvList,
        ClearEditText searchLocateContentEt, TabLayout tabDriverType, TitleBar titleBar, TextView tvSearch,
        EmptyDataView viewEmptyData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lSearch = lSearch;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.searchLocateContentEt = searchLocateContentEt;
        this.tabDriverType = tabDriverType;
        this.titleBar = titleBar;
        this.tvSearch = tvSearch;
        this.viewEmptyData = viewEmptyData;
    }

    /**
     * Keeps the caller's parent and attach choice and supplies a null component.
     */
    @NonNull
    public static ActivityDriverListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * Resolves to the two-argument (LayoutInflater, Object) overload, giving no parent, no attach
     * and a null component.
     */
    @NonNull
    public static ActivityDriverListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityDriverListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityDriverListBinding>inflateInternal(inflater, R.layout.activity_driver_list, null, false, component);
    }
    /**
     * Every inflate path reaches this call or the one above, always with activity_driver_list.
     */
    @NonNull
    @Deprecated
    public static ActivityDriverListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDriverListBinding>inflateInternal(inflater, R.layout.activity_driver_list, root, attachToRoot, component);
    }

    public static ActivityDriverListBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    /**
     * Treats view as the root of an activity_driver_list layout and casts the binding the runtime
     * creates for it.
     */
    @Deprecated
    public static ActivityDriverListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDriverListBinding) ViewDataBinding.bind(component, view, R.layout.activity_driver_list);
    }
}
