/*
 * Tracks whether the collect-list screen binding needs a rebind using one dirty bit: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reads it, and executeBindings clears it
 * without writing to any view.
 */
package com.valroren.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.user.R;

public class ActivityMyCollectListBindingImpl extends ActivityMyCollectListBinding {

    /**
     * Maps each layout view id to a slot from 1 to 4; the static block fills it once, when the
     * class is initialised.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 means nothing is pending and 0x1 is the only other value set here; each method shown reads
     * or writes it under this object's lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.view_empty_data, 4);
    }

    public ActivityMyCollectListBindingImpl(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleBar titleBar,
            EmptyDataView viewEmptyData) {
        super(bindingComponent, root, localFieldCount, recyclerView, refreshLayout, titleBar, viewEmptyData);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the lock, with the flag already set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as handled and the value is not kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
