/*
 * Concrete binding for the control room search layout that declares no binding variables or
 * observed fields, so its state is a single dirty-flag word. invalidateAll sets the flag and
 * schedules a rebind, hasPendingBindings reports whether the flag is nonzero, and executeBindings
 * clears it without writing to any view. setVariable reports true for every id without keeping the
 * value, and onFieldChange always reports that nothing changed.
 */
package com.valroren.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public class LayoutControlRoomSearchBindingImpl extends LayoutControlRoomSearchBinding  {

    /**
     * Maps each of the 14 view resource ids in the layout to a distinct index from 1 to 14. The
     * map is keyed by the int resource id, so a lookup is one SparseIntArray search.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valroren.main.R.id.ll_plate_area, 1);
        sViewsWithIds.put(com.valroren.main.R.id.ll_plate_number, 2);
        sViewsWithIds.put(com.valroren.main.R.id.tv_car_number, 3);
        sViewsWithIds.put(com.valroren.main.R.id.iv_arrow, 4);
        sViewsWithIds.put(com.valroren.main.R.id.ll_plate_search, 5);
        sViewsWithIds.put(com.valroren.main.R.id.et_plate_search, 6);
        sViewsWithIds.put(com.valroren.main.R.id.rv_plate_list, 7);
        sViewsWithIds.put(com.valroren.main.R.id.ll_info_area, 8);
        sViewsWithIds.put(com.valroren.main.R.id.tv_brand, 9);
        sViewsWithIds.put(com.valroren.main.R.id.tv_car_type, 10);
        sViewsWithIds.put(com.valroren.main.R.id.tv_car_model, 11);
        sViewsWithIds.put(com.valroren.main.R.id.ll_car_support, 12);
        sViewsWithIds.put(com.valroren.main.R.id.tv_vehicle_Channel_Types, 13);
        sViewsWithIds.put(com.valroren.main.R.id.l_commit, 14);
    }

    public LayoutControlRoomSearchBindingImpl(Object bindingComponent, View root, int localFieldCount,
            EditText etPlateSearch, ImageView ivArrow, ShadowLayout lCommit, LinearLayout llCarSupport,
            LinearLayout llInfoArea, LinearLayout llPlateArea, LinearLayout llPlateNumber,
            LinearLayout llPlateSearch, RecyclerView rvPlateList, TextView tvBrand, TextView tvCarModel,
            TextView tvCarNumber, TextView tvCarType, TextView tvVehicleChannelTypes) {
        super(bindingComponent, root, localFieldCount
            , etPlateSearch
            , ivArrow
            , lCommit
            , llCarSupport
            , llInfoArea
            , llPlateArea
            , llPlateNumber
            , llPlateSearch
            , rvPlateList
            , tvBrand
            , tvCarModel
            , tvCarNumber
            , tvCarType
            , tvVehicleChannelTypes
            );
    }
    /**
     * Only the 0x1 bit is ever set in this class. Nonzero means a rebind is pending, and every
     * read and write happens inside synchronized(this).
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        // Locking on this makes the write visible to hasPendingBindings and executeBindings
        // running on other threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so the scheduling call never runs
        // while holding this monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after invalidateAll the flag is 0x1 and this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The value is not stored because no view expression reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because there are no expressions to evaluate
            // into views.
            mDirtyFlags = 0;
        }
    }
}
