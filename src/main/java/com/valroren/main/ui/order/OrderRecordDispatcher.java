/*
 * One-argument callback that routes a View, an Integer or a List to one static OrderRecordActivity
 * handler chosen by id, with the held activity, and returns its result.
 */
package com.valroren.main.ui.order;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OrderRecordDispatcher implements Function1 {

    public final int $id;
    public final OrderRecordActivity activity;


    public OrderRecordDispatcher(OrderRecordActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object object) {
        switch (this.$id) {
            case 0:
                return OrderRecordActivity.onHomeClick(this.activity, (View) object);
            case 1:
                return OrderRecordActivity.onRollClick(this.activity, (View) object);
            case 2:
                // Unboxed with intValue, so a null argument throws NullPointerException.
                return OrderRecordActivity.onCopyRequested(this.activity, ((Integer) object).intValue());
            // Ids other than 0 to 2, e.g. 3, treat the argument as a List.
            default:
                return OrderRecordActivity.onOrderListLoaded(this.activity, (List) object);
        }
    }
}
