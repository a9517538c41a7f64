/*
 * No-argument callback that calls OrderDetailV2Activity.onRecordingStarted with the stored
 * activity and orderId, returning its result; both are fixed at construction.
 */
package com.valroren.main.ui.order;

import kotlin.jvm.functions.Function0;

public final class OrderDetailV2IdSupplier implements Function0 {
    public final OrderDetailV2Activity activity;
    public final int orderId;

    public OrderDetailV2IdSupplier(OrderDetailV2Activity activity, int orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public final Object invoke() {
        return OrderDetailV2Activity.onRecordingStarted(this.activity, this.orderId);
    }
}
