/*
 * Exposes the three child views of the fragment_system layout as final fields of a data binding: a
 * RecyclerView, a plain View named stateBar and an EmptyDataView. The overloads without a
 * component argument pass null to the deprecated overloads. Those overloads give
 * R.layout.fragment_system to ViewDataBinding's bind or inflateInternal and cast the result to
 * this type. FragmentSystemBindingImpl extends this class with the dirty-flag handling.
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

import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public abstract class FragmentSystemBinding extends ViewDataBinding {

    @NonNull

    public final RecyclerView recyclerView;

    @NonNull

    public final View stateBar;

    @NonNull

    public final EmptyDataView viewEmptyData;

    /**
     * Stores the views supplied by a subclass; the superclass keeps the component, the root view
     * and the local field count.
     */
    public FragmentSystemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View stateBar, EmptyDataView viewEmptyData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.stateBar = stateBar;
        this.viewEmptyData = viewEmptyData;
    }
    
    public static FragmentSystemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    /**
     * parent and attachToParent pass through unchanged, alongside the layout id and a null
     * component.
     */
    @NonNull
    public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static FragmentSystemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the binding library match the view to fragment_system before the
        // cast.
        return (FragmentSystemBinding)bind(component, view, R.layout.fragment_system);
    }

    @Deprecated
    @NonNull
    public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentSystemBinding)inflateInternal(inflater, R.layout.fragment_system, parent, attachToParent, component);
    }

    /**
     * Uses a null parent with no attachment, so the root is returned on its own.
     */
    @NonNull
    public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSystemBinding)inflateInternal(inflater, R.layout.fragment_system, null, false, component);
    }
}
