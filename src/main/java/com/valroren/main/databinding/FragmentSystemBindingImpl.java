/*
 * Concrete binding for fragment_system that tracks only one dirty-flag word. invalidateAll sets it
 * and schedules a rebind, hasPendingBindings tests it, and executeBindings resets it to zero with
 * no view updates. setVariable and onFieldChange keep no state.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public class FragmentSystemBindingImpl extends FragmentSystemBinding  {

    /**
     * Maps each child view id to its slot index: state_bar to 1, recycler_view to 2 and
     * view_empty_data to 3.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray indexes = new SparseIntArray();
        indexes.put(R.id.state_bar, 1);
        indexes.put(R.id.recycler_view, 2);
        indexes.put(R.id.view_empty_data, 3);
        viewIdIndexes = indexes;
    }

    public long dirtyFlags;
    public FragmentSystemBindingImpl(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View stateBar, EmptyDataView viewEmptyData) {
        super(_bindingComponent, _root, _localFieldCount, recyclerView, stateBar, viewEmptyData);
    }
    
    @Override
    public final void executeBindings() {
        // dirtyFlags is only read or written under the instance lock in this class, so
        // invalidateAll and hasPendingBindings agree across threads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object data, int value) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {
        return true;

    }

}
