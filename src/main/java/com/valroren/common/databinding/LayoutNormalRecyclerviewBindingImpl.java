/*
 * Implements the layout_normal_recyclerview binding with no variables or observed fields. Its only
 * state is a dirty flag guarded by the instance lock, which invalidateAll sets and executeBindings
 * clears.
 */
package com.valroren.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.R;

public class LayoutNormalRecyclerviewBindingImpl extends LayoutNormalRecyclerviewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
      sViewsWithIds.put(R.id.refresh_layout, 1);
      sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public long dirtyFlags;

    public LayoutNormalRecyclerviewBindingImpl(Object _bindingComponent, View _root,
                                               int _localFieldCount, RecyclerView recyclerView,SmartRefreshLayout refreshLayout) {
      super(_bindingComponent, _root, _localFieldCount, recyclerView, refreshLayout);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the variable and reports true for every id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // The flag is set before requestRebind, so a check of hasPendingBindings made during the
        // rebind request already sees pending work.
        requestRebind();
    }
}
