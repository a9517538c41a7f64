/*
 * One-argument callback holding an id and the HomeSettingActivity; each invoke passes its argument
 * to the static activity handler the id selects and returns that handler's result.
 */
package com.valroren.main.ui.home;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class HomeSettingViewFunction implements Function1 {

    /**
     * Fixed at construction, so one instance reaches one handler and different handlers need
     * separate instances.
     */
    public final int $id;
    public final HomeSettingActivity activity;


    public HomeSettingViewFunction(HomeSettingActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object) {
        // Ids 0 to 9 pick a handler each, e.g. 3 goes to onLowestMinusClick; any other id, such as
        // 10, falls to onCarTypeClick.
        switch (this.$id) {
            case 0:
                return HomeSettingActivity.onLowestPlusClick(this.activity, (View) object);
            case 1:
                return HomeSettingActivity.onHighestMinusClick(this.activity, (View) object);
            case 2:
                return HomeSettingActivity.onHighestPlusClick(this.activity, (View) object);
            case 3:
                return HomeSettingActivity.onLowestMinusClick(this.activity, (View) object);
            case 4:
                return HomeSettingActivity.onNewAddressClick(this.activity, (View) object);
            case 5:
                // The only case that expects a List instead of a View; a mismatched argument
                // throws ClassCastException.
                return HomeSettingActivity.onCarTypeSelected(this.activity, (List) object);
            case 6:
                return HomeSettingActivity.onDeleteClick(this.activity, (View) object);
            case 7:
                return HomeSettingActivity.onSelectAllClick(this.activity, (View) object);
            case 8:
                return HomeSettingActivity.onDateRangeClick(this.activity, (View) object);
            case 9:
                return HomeSettingActivity.onTimeRangeClick(this.activity, (View) object);
            default:
                return HomeSettingActivity.onCarTypeClick(this.activity, (View) object);
        }
    }
}
