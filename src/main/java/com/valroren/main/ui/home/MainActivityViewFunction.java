/*
 * One-argument callback that hands its argument, cast to the type the id expects, to one static
 * MainActivity handler with the held activity, and returns that handler's result.
 */
package com.valroren.main.ui.home;

import android.app.Dialog;
import android.view.View;

import com.valroren.common.event.GlobalEvent;
import com.valroren.common.model.UserInfo;

import kotlin.jvm.functions.Function1;

public final class MainActivityViewFunction implements Function1 {

    /**
     * Read on every invoke; the instance must be built with the id of the handler it should reach.
     */
    public final int $id;
    public final MainActivity activity;


    public MainActivityViewFunction(MainActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object) {
        // Ids 0 to 9 each select a handler, e.g. 4 calls onCurrentOrderClick; any other id, such
        // as 10, calls onRecordClick.
        switch (this.$id) {
            case 0:
                // Cases 0, 2 and 3 take a UserInfo, GlobalEvent or Dialog; the rest take a View,
                // and a wrong type throws ClassCastException.
                return MainActivity.onUserInfoChanged(this.activity, (UserInfo) object);
            case 1:
                return MainActivity.onOrderIndexClick(this.activity, (View) object);
            case 2:
                return MainActivity.onGlobalEvent(this.activity, (GlobalEvent) object);
            case 3:
                return MainActivity.onFloatWindowConfirmed(this.activity, (Dialog) object);
            case 4:
                return MainActivity.onCurrentOrderClick(this.activity, (View) object);
            case 5:
                return MainActivity.onWalletClick(this.activity, (View) object);
            case 6:
                return MainActivity.onHallClick(this.activity, (View) object);
            case 7:
                return MainActivity.onMyClick(this.activity, (View) object);
            case 8:
                return MainActivity.onDriverStatusClick(this.activity, (View) object);
            case 9:
                return MainActivity.onElbeVia(this.activity, (View) object);
            default:
                return MainActivity.onRecordClick(this.activity, (View) object);
        }
    }
}
