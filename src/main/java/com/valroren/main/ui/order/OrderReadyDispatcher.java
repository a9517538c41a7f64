/*
 * One-argument callback that, by id, passes its argument to a static OrderReadyActivity handler
 * together with the held activity, casting it to the handler's parameter type, and returns the
 * handler's result.
 */
package com.valroren.main.ui.order;

import android.view.View;

import com.valroren.common.event.ReadyRefreshEvent;
import com.valroren.common.model.OrderDetail;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderReadyDispatcher implements Function1 {

    public final int $id;
    public final OrderReadyActivity activity;


    public OrderReadyDispatcher(OrderReadyActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object) {
        switch (this.$id) {
            case 0:
                return OrderReadyActivity.onReadyRefresh(this.activity, (ReadyRefreshEvent) object);
            case 1:
                return OrderReadyActivity.onOrderListChanged(this.activity, (List) object);
            case 2:
                return OrderReadyActivity.onOrderDetailChanged(this.activity, (OrderDetail) object);
            case 3:
                // The argument is unboxed, so a null Integer throws NullPointerException here
                // rather than in the handler.
                return OrderReadyActivity.observeOrderStatus(this.activity, ((Integer) object).intValue());
            case 4:
                return OrderReadyActivity.handleItemCancel(this.activity, (View) object);
            case 5:
                return OrderReadyActivity.handleCallService(this.activity, (View) object);
            // Any id other than 0 to 5, e.g. 6, treats the argument as a String and calls
            // dialPhone.
            default:
                return OrderReadyActivity.dialPhone(this.activity, (String) object);
        }
    }
}
