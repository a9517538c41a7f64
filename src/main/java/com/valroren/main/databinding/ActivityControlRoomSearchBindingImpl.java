/*
 * Concrete binding for activity_control_room_search that holds no variables or expressions; its
 * only observed dependency is the nested confirmDriverItem binding. Static tables give the runtime
 * the include and the slot index of each id-bearing view. State is a single dirty-flag word
 * guarded by synchronized(this): invalidateAll and onFieldChange set bits, hasPendingBindings
 * reads them, and executeBindings clears them before running the nested binding. Invalidation,
 * pending checks, lifecycle and execution are each passed on to confirmDriverItem so the included
 * layout stays in step with this one.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.valroren.common.view.ColorSizeTextView;
import com.valroren.common.view.EmptyDataView;
import com.valroren.common.view.TitleBar;
import com.valroren.framework.weights.ClearEditText;
import com.valroren.main.R;

public class ActivityControlRoomSearchBindingImpl extends ActivityControlRoomSearchBinding {

    /**
     * Describes includes for a view array of 43 slots, one for each index from 0 to 42 used below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The include sits inside the view at slot 1 and its binding takes slot 2; the three
        // arrays at index 1 must line up, naming the layout, its slot and its layout id.
        sIncludes.layouts[1] = new String[] {"layout_control_room_search"};
        sIncludes.indexes[1] = new int[] {2};
        sIncludes.layoutIds[1] = new int[] {R.layout.layout_control_room_search};
        // Maps each view id to its slot, 3 through 42, continuing after the slots taken by the
        // include; every slot must stay below the 43 given above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.l_search, 4);
        sViewsWithIds.put(R.id.search_locate_content_et, 5);
        sViewsWithIds.put(R.id.tv_search, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.l_order, 8);
        sViewsWithIds.put(R.id.tv_channel_from, 9);
        sViewsWithIds.put(R.id.tv_car_type, 10);
        sViewsWithIds.put(R.id.tv_singnage, 11);
        sViewsWithIds.put(R.id.tv_order_id, 12);
        sViewsWithIds.put(R.id.tv_start, 13);
        sViewsWithIds.put(R.id.tv_end, 14);
        sViewsWithIds.put(R.id.l_price, 15);
        sViewsWithIds.put(R.id.layout, 16);
        sViewsWithIds.put(R.id.tv_driver_money_title, 17);
        sViewsWithIds.put(R.id.et_parking, 18);
        sViewsWithIds.put(R.id.et_toll, 19);
        sViewsWithIds.put(R.id.layout_platform, 20);
        sViewsWithIds.put(R.id.tv_platform, 21);
        sViewsWithIds.put(R.id.layout_service_fee, 22);
        sViewsWithIds.put(R.id.tv_service_fee, 23);
        sViewsWithIds.put(R.id.layout_premium, 24);
        sViewsWithIds.put(R.id.tv_premium, 25);
        sViewsWithIds.put(R.id.layout_card_holding_fee, 26);
        sViewsWithIds.put(R.id.tv_card_holding_fee, 27);
        sViewsWithIds.put(R.id.layout_pickup_holding_fee, 28);
        sViewsWithIds.put(R.id.tv_pickup_holding_fee, 29);
        sViewsWithIds.put(R.id.layout_company_share, 30);
        sViewsWithIds.put(R.id.tv_company_share, 31);
        sViewsWithIds.put(R.id.tv_total, 32);
        sViewsWithIds.put(R.id.l_driver_info, 33);
        sViewsWithIds.put(R.id.iv_night_driver, 34);
        sViewsWithIds.put(R.id.tv_name_title, 35);
        sViewsWithIds.put(R.id.tv_phone_title, 36);
        sViewsWithIds.put(R.id.tv_name_value, 37);
        sViewsWithIds.put(R.id.iv_puc_label, 38);
        sViewsWithIds.put(R.id.tv_phone_value, 39);
        sViewsWithIds.put(R.id.rv_list, 40);
        sViewsWithIds.put(R.id.tv_load_more, 41);
        sViewsWithIds.put(R.id.view_empty_data, 42);
    }

    /**
     * Forwards the views unchanged, in the same order, to the abstract parent.
     */
    public ActivityControlRoomSearchBindingImpl(Object bindingComponent, View root, int localFieldCount,
            LayoutControlRoomSearchBinding confirmDriverItem, ClearEditText etParking, ClearEditText etToll,
            ImageView ivNightDriver, ImageView ivPucLabel, ShadowLayout lDriverInfo, ShadowLayout lOrder,
            ShadowLayout lPrice, LinearLayout lSearch, LinearLayout layout2, LinearLayout layoutCardHoldingFee,
            LinearLayout layoutCompanyShare, LinearLayout layoutPickupHoldingFee, LinearLayout layoutPlatform,
            LinearLayout layoutPremium, LinearLayout layoutServiceFee, RecyclerView rvList,
            NestedScrollView scrollView, ClearEditText searchLocateContentEt, TitleBar titleBar,
            TextView tvCarType, TextView tvCardHoldingFee, TextView tvChannelFrom, TextView tvCompanyShare,
            TextView tvDriverMoneyTitle, TextView tvEnd, TextView tvLoadMore, TextView tvNameTitle,
            TextView tvNameValue, TextView tvOrderId, TextView tvPhoneTitle, TextView tvPhoneValue,
            TextView tvPickupHoldingFee, TextView tvPlatform, TextView tvPremium, TextView tvSearch,
            TextView tvServiceFee, TextView tvSingnage, TextView tvStart, ColorSizeTextView tvTotal,
            EmptyDataView viewEmptyData) {
        super(bindingComponent, root, localFieldCount, confirmDriverItem, etParking, etToll, ivNightDriver,
                ivPucLabel, lDriverInfo, lOrder, lPrice, lSearch, layout2, layoutCardHoldingFee, layoutCompanyShare,
                layoutPickupHoldingFee, layoutPlatform, layoutPremium, layoutServiceFee, rvList, scrollView,
                searchLocateContentEt, titleBar, tvCarType, tvCardHoldingFee, tvChannelFrom, tvCompanyShare,
                tvDriverMoneyTitle, tvEnd, tvLoadMore, tvNameTitle, tvNameValue, tvOrderId, tvPhoneTitle,
                tvPhoneValue, tvPickupHoldingFee, tvPlatform, tvPremium, tvSearch, tvServiceFee, tvSingnage,
                tvStart, tvTotal, viewEmptyData);
    }

    /**
     * Sets bit 0x2, a bit above the 0x1 change flag, so hasPendingBindings reports work even when
     * the include has not changed; the nested binding is invalidated too before a rebind is
     * requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        confirmDriverItem.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local flag is set, e.g. 0x1 after a change in the include or 0x2
     * after invalidateAll, and otherwise defers to the nested binding.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (confirmDriverItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner to the nested binding as well, so both follow the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        confirmDriverItem.setLifecycleOwner(owner);
    }

    /**
     * This binding keeps no variable fields, so every id is answered with true and the value is
     * dropped.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    /**
     * Local field 0 is confirmDriverItem; any other local field id reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmDriverItem((com.valroren.main.databinding.LayoutControlRoomSearchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the include as changed, by setting bit 0x1; returning true tells the
     * runtime a rebind is needed, while any other field id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeConfirmDriverItem(com.valroren.main.databinding.LayoutControlRoomSearchBinding ConfirmDriverItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags under the lock before executing, so a change arriving during execution sets
     * a fresh bit for the next pass; executeBindingsOn then runs the nested binding's pending
     * work.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(confirmDriverItem);
    }
    // dirty flag; 0x1L marks a change in confirmDriverItem
    public long mDirtyFlags;
}
