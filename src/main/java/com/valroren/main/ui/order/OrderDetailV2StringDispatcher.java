/*
 * Two-string callback that passes both strings and the held activity to the transfer-price or
 * transfer-to-driver confirmation handler, chosen by id.
 */
package com.valroren.main.ui.order;

import kotlin.jvm.functions.Function2;

public final class OrderDetailV2StringDispatcher implements Function2 {

    public final int $id;
    public final OrderDetailV2Activity activity;


    public OrderDetailV2StringDispatcher(OrderDetailV2Activity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0:
                // Arguments that are not Strings throw ClassCastException, while null values pass
                // the casts unchanged.
                return OrderDetailV2Activity.onTransferPriceConfirmed(this.activity, (String) object, (String) object2);
            // Any id other than 0, e.g. 1, reaches onTransferToDriverConfirmed.
            default:
                return OrderDetailV2Activity.onTransferToDriverConfirmed(this.activity, (String) object, (String) object2);
        }
    }
}
