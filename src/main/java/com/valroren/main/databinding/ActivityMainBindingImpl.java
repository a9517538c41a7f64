/*
 * Data-binding implementation for the main screen that binds no variables and evaluates no
 * expressions; it only tracks a dirty flag. invalidateAll marks the binding dirty and asks for a
 * rebind, hasPendingBindings reports that state, and executeBindings clears it without touching
 * any view. Every view reference is handed straight to the superclass constructor.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Pairs each view id of the layout with a distinct index from 1 to 24, filled once by the
     * static block when the class loads; the order of the put calls fixes those indexes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is waiting to be rebound; invalidateAll sets it to 1 and executeBindings
     * resets it to 0, both while holding the instance lock.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.l_top, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.l_order_tip, 5);
        sViewsWithIds.put(R.id.tv_go_order, 6);
        sViewsWithIds.put(R.id.tv_income, 7);
        sViewsWithIds.put(R.id.tv_income_1, 8);
        sViewsWithIds.put(R.id.tv_hour, 9);
        sViewsWithIds.put(R.id.tv_single, 10);
        sViewsWithIds.put(R.id.tv_reward, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.l_center, 13);
        sViewsWithIds.put(R.id.ll_menu, 14);
        sViewsWithIds.put(R.id.l_wallet, 15);
        sViewsWithIds.put(R.id.l_record, 16);
        sViewsWithIds.put(R.id.l_hall, 17);
        sViewsWithIds.put(R.id.l_snatch, 18);
        sViewsWithIds.put(R.id.l_my, 19);
        sViewsWithIds.put(R.id.rv_banner, 20);
        sViewsWithIds.put(R.id.l_bottom, 21);
        sViewsWithIds.put(R.id.tv_setting, 22);
        sViewsWithIds.put(R.id.l_go, 23);
        sViewsWithIds.put(R.id.tv_go, 24);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing the bindings comes down to clearing the
            // flag, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the read of the flag happens under the lock; the true result is returned after
            // the lock is released.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a reported change never marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id and value, without storing the value or changing
        // mDirtyFlags.
        return true;
    }

    public ActivityMainBindingImpl(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, AppCompatImageView ivTop, LinearLayout lBottom, ConstraintLayout lCenter,
            ShadowLayout lGo, LinearLayout lHall, LinearLayout lMy, LinearLayout lOrderTip, LinearLayout lRecord,
            LinearLayout lSnatch, ConstraintLayout lTop, LinearLayout lWallet, LinearLayout llMenu,
            SmartRefreshLayout refreshLayout, RecyclerView rvBanner, TextView tvGo, TextView tvGoOrder,
            ColorSizeTextView tvHour, ColorSizeTextView tvIncome, TextView tvIncome1, ColorSizeTextView tvReward,
            ShadowLayout tvSetting, ColorSizeTextView tvSingle, TextView tvTitle, View vStatusBar) {
        super(bindingComponent, root, localFieldCount, rootLayout, ivTop, lBottom, lCenter, lGo, lHall, lMy,
                lOrderTip, lRecord, lSnatch, lTop, lWallet, llMenu, refreshLayout, rvBanner, tvGo, tvGoOrder, tvHour,
                tvIncome, tvIncome1, tvReward, tvSetting, tvSingle, tvTitle, vStatusBar);
    }

}
