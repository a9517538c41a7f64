/*
 * Binding for the category layout with a single dirty flag as its only state. It holds no
 * variables, so executeBindings just resets the flag. invalidateAll marks it and requests a
 * rebind, and hasPendingBindings reports it. All three touch the flag under the instance lock.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valroren.common.view.EmptyDataView;
import com.valroren.main.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // These four indices, 1 through 4, do not follow the constructor's parameter order. For
        // example, view_pager2 gets 3 and view_empty_data gets 4, while the constructor lists
        // viewEmptyData before viewPager2.
        sViewsWithIds.put(R.id.state_bar, 1);
        sViewsWithIds.put(R.id.tab_recycler_view, 2);
        sViewsWithIds.put(R.id.view_pager2, 3);
        sViewsWithIds.put(R.id.view_empty_data, 4);
    }

    public FragmentCategoryBindingImpl(Object bindingComponent, View root, int localFieldCount, View stateBar,
            RecyclerView tabRecyclerView, EmptyDataView viewEmptyData, ViewPager2 viewPager2) {
        super(bindingComponent, root, localFieldCount, stateBar, tabRecyclerView, viewEmptyData, viewPager2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the synchronized block ends, so the monitor is not held
        // while it runs.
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
        // Returning false means a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
