/*
 * Two-argument callback that routes an address event and an Integer to one of four static
 * HomeSettingActivity handlers, chosen by the id fixed at construction, and returns that handler's
 * result.
 */
package com.valroren.main.ui.home;

import android.view.View;

import com.valroren.common.model.AddressEditInfo;

import kotlin.jvm.functions.Function2;

public final class HomeSettingAddressFunction implements Function2 {

    public final int $id;
    public final HomeSettingActivity activity;


    public HomeSettingAddressFunction(HomeSettingActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0:
                return HomeSettingActivity.onAddressInserted(this.activity, (AddressEditInfo) object, (Integer) object2);
            case 1:
                return HomeSettingActivity.onAddressItemClick(this.activity, (AddressEditInfo) object, (Integer) object2);
            // Only this case takes a View as its first argument; the other cases cast it to
            // AddressEditInfo.
            case 2:
                return HomeSettingActivity.onAddressEditClick(this.activity, (View) object, (Integer) object2);
            // Any id outside 0 to 2 lands here, e.g. 3 calls onAddressEdited.
            default:
                return HomeSettingActivity.onAddressEdited(this.activity, (AddressEditInfo) object, (Integer) object2);
        }
    }
}
