/*
 * Binding for the second-level category layout whose only state is a dirty flag. invalidateAll
 * sets the flag and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it. Each access holds the instance lock.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public class FragmentCategorySecondBindingImpl extends FragmentCategorySecondBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // recycler_view takes index 1 and view_empty_data takes index 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.view_empty_data, 2);
    }

    public FragmentCategorySecondBindingImpl(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, EmptyDataView viewEmptyData) {
        super(bindingComponent, root, localFieldCount, recyclerView, viewEmptyData);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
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
        // No field changes are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
