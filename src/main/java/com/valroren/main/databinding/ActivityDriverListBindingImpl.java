/*
 * Concrete binding for activity_driver_list with no variables, no observed fields and no
 * expressions, so its only state is a dirty-flag word guarded by synchronized(this). invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it with nothing else to run.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

public class ActivityDriverListBindingImpl extends ActivityDriverListBinding {

    /**
     * Maps each view id to its slot, 1 through 8; there is no include table because the layout has
     * no nested binding.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_driver_type, 2);
        sViewsWithIds.put(R.id.l_search, 3);
        sViewsWithIds.put(R.id.search_locate_content_et, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.rv_list, 7);
        sViewsWithIds.put(R.id.view_empty_data, 8);
    }

    public ActivityDriverListBindingImpl(Object bindingComponent, View root, int localFieldCount,
            LinearLayout lSearch, SmartRefreshLayout refreshLayout, RecyclerView rvList,
            ClearEditText searchLocateContentEt, TabLayout tabDriverType, TitleBar titleBar, TextView tvSearch,
            EmptyDataView viewEmptyData) {
        super(bindingComponent, root, localFieldCount, lSearch, refreshLayout, rvList, searchLocateContentEt,
                tabDriverType, titleBar, tvSearch, viewEmptyData);
    }

    /**
     * Sets bit 0x1, the only flag this class uses, so hasPendingBindings stays true until the
     * requested rebind clears it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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

    /**
     * There are no variable fields, so each id gets true and the value is dropped.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * No fields are observed, so no change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is all that is needed; there are no expressions or nested bindings to
     * run.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
