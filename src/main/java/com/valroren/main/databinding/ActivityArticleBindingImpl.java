/*
 * Concrete binding for the activity_article layout, which declares no variables and no observed
 * fields, so its binding logic only keeps a dirty flag. invalidateAll marks the binding dirty and
 * asks the base class to schedule a rebind. executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set. The instance lock guards every access to the flag.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valroren.common.view.TitleBar;
import com.valroren.main.R;

/**
 * @noinspection ALL
 */
public class ActivityArticleBindingImpl extends ActivityArticleBinding  {

    /**
     * Maps each of the five child view IDs to an index from 1 to 5.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_bar, 1);
        viewIdToIndex.put(R.id.ll_tab_layout, 2);
        viewIdToIndex.put(R.id.tab_home, 3);
        viewIdToIndex.put(R.id.iv_search, 4);
        viewIdToIndex.put(R.id.viewPager, 5);
    }

    /**
     * Zero means nothing is pending; the only non-zero value written in this class is 1L, by
     * invalidateAll.
     */
    public long dirtyFlags;

    public ActivityArticleBindingImpl(Object bindingComponent, View root, int localFieldCount,
        AppCompatImageView ivSearch, LinearLayout llTabLayout, TabLayout tabHome, TitleBar titleBar, ViewPager2  viewPager) {
        super(bindingComponent, root, localFieldCount , ivSearch,llTabLayout,tabHome,titleBar,viewPager);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * With no observable fields, no change ever marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId without storing anything, so no variable is ever
        // reported as unknown.
        return true;
    }


    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so running the bindings only clears the pending
        // state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
