/*
 * Exposes the two child views of the fragment_mine layout, a RecyclerView and a
 * SmartRefreshLayout, as final fields of a data binding. The bind and inflate overloads that take
 * no binding component pass null down to the deprecated overloads. Those overloads hand
 * R.layout.fragment_mine to ViewDataBinding and cast the result back to this type.
 * FragmentMineBindingImpl extends this class and keeps the rebind state.
 */
package com.valroren.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.main.R;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final SmartRefreshLayout refreshLayout;

    /**
     * Keeps the child views handed in by a subclass; the superclass stores the binding component,
     * the root view and the count of observed local fields.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * parent and attachToParent are forwarded unchanged to inflateInternal, together with the
     * layout id and a null component.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the binding library can check that the view belongs to
        // fragment_mine before the cast.
        return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
    }

    /**
     * Passes a null parent and false for attachment, so the inflated root comes back detached.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
    }
}
