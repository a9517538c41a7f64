/*
 * No-argument callback that runs one static OrderDetailV2Activity handler for the held activity,
 * chosen by id, and returns its result.
 */
package com.valroren.main.ui.order;

import kotlin.jvm.functions.Function0;

public final class OrderDetailV2ValueSupplier implements Function0 {

    public final int $id;
    public final OrderDetailV2Activity activity;


    public OrderDetailV2ValueSupplier(OrderDetailV2Activity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke() {
        // Id 0 calls onLocationPermissionDenied and 1 onLocationPermissionGranted; any other id,
        // such as 2, calls onOrderEndRequested.
        switch (this.$id) {
            case 0:
                return OrderDetailV2Activity.onLocationPermissionDenied(this.activity);
            case 1:
                return OrderDetailV2Activity.onLocationPermissionGranted(this.activity);
            default:
                return OrderDetailV2Activity.onOrderEndRequested(this.activity);
        }
    }
}
