/*
 * Declares the data-binding type for the layout_normal_recyclerview layout and exposes its
 * RecyclerView and SmartRefreshLayout as fields. Every inflate and bind overload ends in a
 * ViewDataBinding static helper given this layout's id, and the result is cast to this abstract
 * type. The concrete object therefore comes from the data-binding framework, not from a
 * constructor call here.
 */
package com.valroren.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.R;

public abstract class LayoutNormalRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding, and stores
     * the two views handed in by the subclass.
     */
    public LayoutNormalRecyclerviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload that takes a component, which inflates with no
        // parent and no attachment.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutNormalRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_normal_recyclerview, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutNormalRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutNormalRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_normal_recyclerview, null, false, component);
    }

    public static LayoutNormalRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    public static LayoutNormalRecyclerviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Calls ViewDataBinding's static bind with this layout's id. The cast assumes the view was
        // inflated from that layout.
        return (LayoutNormalRecyclerviewBinding)bind(component, view, R.layout.layout_normal_recyclerview);
    }
}
