/*
 * No-argument callback that, on each invoke, calls the static MainActivity method its id selects
 * with the held activity and returns that method's result.
 */
package com.valroren.main.ui.home;

import kotlin.jvm.functions.Function0;

public final class MainActivityValueSupplier implements Function0 {

    /**
     * Set once in the constructor and never changed, so the target method is the same for every
     * call.
     */
    public final int $id;
    public final MainActivity activity;


    public MainActivityValueSupplier(MainActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        // Ids 0 to 7 each pick one method, e.g. 5 calls openAppMarket; every other id, such as 8
        // or -1, calls openMainService.
        switch (this.$id) {
            case 0:
                return MainActivity.navigateMyOrders(this.activity);
            case 1:
                return MainActivity.onDriverStatusRequested(this.activity);
            case 2:
                return MainActivity.navigateToMy(this.activity);
            case 3:
                return MainActivity.onHallNavigate(this.activity);
            case 4:
                return MainActivity.openControlRoom(this.activity);
            case 5:
                return MainActivity.openAppMarket(this.activity);
            case 6:
                return MainActivity.navigateToWallet(this.activity);
            case 7:
                return MainActivity.runPendingAction(this.activity);
            default:
                return MainActivity.openMainService(this.activity);
        }
    }
}
