/*
 * Two-argument callback for order items: passes the item View, the Integer and the held activity
 * to the action, cancel or button handler of OrderReadyActivity chosen by id.
 */
package com.valroren.main.ui.order;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class OrderReadyViewDispatcher implements Function2 {

    public final int $id;
    public final OrderReadyActivity activity;


    public OrderReadyViewDispatcher(OrderReadyActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$id) {
            case 0:
                return OrderReadyActivity.onOrderItemAction(this.activity, (View) object, (Integer) object2);
            case 1:
                return OrderReadyActivity.onOrderItemCancel(this.activity, (View) object, (Integer) object2);
            // Any id other than 0 and 1, e.g. 2, calls onOrderItemButton.
            default:
                return OrderReadyActivity.onOrderItemButton(this.activity, (View) object, (Integer) object2);
        }
    }
}
