/*
 * Concrete binding for fragment_mine whose only state is one dirty-flag word. invalidateAll sets
 * the word and asks for a rebind, hasPendingBindings reports whether it is set, and
 * executeBindings clears it without touching any view. No variable or observable field is ever
 * stored here.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.main.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Maps each child view id to its slot index: refresh_layout to 1 and recycler_view to 2.
     */
    public static final SparseIntArray viewIdIndexes;
    static {
        SparseIntArray indexes = new SparseIntArray();
        indexes.put(R.id.refresh_layout, 1);
        indexes.put(R.id.recycler_view, 2);
        viewIdIndexes = indexes;
    }

    public long dirtyFlags;
    public FragmentMineBindingImpl(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount, recyclerView, refreshLayout);
    }
    
    @Override
    public final void executeBindings() {
        // Every read and write of dirtyFlags in this class holds the instance lock, so a value set
        // by invalidateAll on one thread is seen by hasPendingBindings on another.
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

    /**
     * Reports every variable id as accepted by returning true, but keeps nothing.
     */
    @Override
    public final boolean setVariable(int id, Object data) {
        return true;

    }

}
