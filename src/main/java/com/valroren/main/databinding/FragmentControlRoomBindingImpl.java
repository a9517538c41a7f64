/*
 * Binding for the control room layout, tracking only a dirty flag because it declares no
 * variables. invalidateAll sets the flag to 1 and requests a rebind, hasPendingBindings checks
 * that it is nonzero, and executeBindings resets it to zero. All three lock on the instance.
 * setVariable and onFieldChange keep no state.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.EmptyDataView;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

public class FragmentControlRoomBindingImpl extends FragmentControlRoomBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // There are five views, indexed 1 to 5. The search row and search field come first, and
        // the list comes last.
        sViewsWithIds.put(R.id.l_search, 1);
        sViewsWithIds.put(R.id.search_locate_content_et, 2);
        sViewsWithIds.put(R.id.view_empty_data, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    public FragmentControlRoomBindingImpl(Object bindingComponent, View root, int localFieldCount,
            LinearLayout lSearch, SmartRefreshLayout refreshLayout, RecyclerView rvList,
            ClearEditText searchLocateContentEt, EmptyDataView viewEmptyData) {
        // The views are forwarded in the superclass constructor's parameter order, which differs
        // from the index order above.
        super(bindingComponent, root, localFieldCount, lSearch, refreshLayout, rvList, searchLocateContentEt,
                viewEmptyData);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work here is clearing the flag, so hasPendingBindings returns false right after
        // this runs.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
