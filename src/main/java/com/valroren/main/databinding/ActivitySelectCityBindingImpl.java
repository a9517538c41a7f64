/*
 * Supplies the concrete behaviour behind ActivitySelectCityBinding, tracking pending work through
 * a single dirty-flag field guarded by synchronizing on the binding. invalidateAll marks work
 * pending and asks for a rebind. executeBindings only clears the flag, and hasPendingBindings
 * reads it. No variables or observed fields are kept, so setVariable and onFieldChange change
 * nothing.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valroren.common.view.TitleBar;
import com.valroren.main.R;
import com.valroren.main.view.LetterListView;

public class ActivitySelectCityBindingImpl extends ActivitySelectCityBinding {

    // Maps the IDs of the layout's views to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each of the nine view IDs gets a distinct index from 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tool_bar_fl, 3);
        sViewsWithIds.put(R.id.search_locate_content_et, 4);
        sViewsWithIds.put(R.id.total_city_lv, 5);
        sViewsWithIds.put(R.id.total_city_letters_lv, 6);
        sViewsWithIds.put(R.id.search_city_lv, 7);
        sViewsWithIds.put(R.id.no_search_result_tv, 8);
        sViewsWithIds.put(R.id.overlay, 9);
    }

    public ActivitySelectCityBindingImpl(Object bindingComponent, View root, int localFieldCount,
            TextView noSearchResultTv, TextView overlay, ListView searchCityLv,
            EditText searchLocateContentEt, TitleBar titleBar, FrameLayout toolBarFl,
            LetterListView totalCityLettersLv, ListView totalCityLv, View vStatusBar) {
        super(bindingComponent, root, localFieldCount, noSearchResultTv, overlay, searchCityLv,
                searchLocateContentEt, titleBar, toolBarFl, totalCityLettersLv, totalCityLv, vStatusBar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock, and requestRebind is called after the lock is
                // released, so scheduling the rebind never runs while holding the binding's
                // monitor.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work exactly when any dirty bit is set; after invalidateAll this is
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable ID and stores nothing, always reporting true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flags and sets no view values, so a rebind leaves every view as it
            // was.
            mDirtyFlags = 0;
        }
    }

    // Nonzero while a rebind is pending
    public long mDirtyFlags;
}
