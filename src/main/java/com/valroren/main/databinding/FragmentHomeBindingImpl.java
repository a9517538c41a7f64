/*
 * Binding for the home layout that carries no variables and keeps only a dirty flag. invalidateAll
 * sets the flag and requests a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it. Each of these uses the instance lock, so flag reads and writes from
 * different threads do not interleave.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.main.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Six views are indexed 1 to 6 in an order of their own. For example, refresh_layout is 1
        // while ivSearch, first in the constructor, is 5.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.state_bar, 2);
        sViewsWithIds.put(R.id.ll_tab_layout, 3);
        sViewsWithIds.put(R.id.tab_home, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    public FragmentHomeBindingImpl(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView ivSearch, LinearLayout llTabLayout, SmartRefreshLayout refreshLayout, View stateBar,
            TabLayout tabHome, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount, ivSearch, llTabLayout, refreshLayout, stateBar, tabHome,
                viewPager);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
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
        // This accepts every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions are evaluated, so a rebind only resets the flag to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
