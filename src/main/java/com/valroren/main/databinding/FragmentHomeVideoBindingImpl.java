/*
 * Binding for the home video layout whose only state is a dirty flag. invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it. All three
 * synchronize on the instance.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public class FragmentHomeVideoBindingImpl extends FragmentHomeVideoBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // refresh_layout is 1, recycler_view is 2 and view_empty_data is 3, an order that differs
        // from the constructor's parameters.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.view_empty_data, 3);
    }

    public FragmentHomeVideoBindingImpl(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, EmptyDataView viewEmptyData) {
        super(bindingComponent, root, localFieldCount, recyclerView, refreshLayout, viewEmptyData);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 is enough because the flag is only ever tested against zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never observed, so the flag is set only by invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
