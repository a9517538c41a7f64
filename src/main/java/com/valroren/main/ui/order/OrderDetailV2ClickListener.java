/*
 * Click listener that passes the held OrderDetailV2Activity and the clicked view to one of three
 * static handlers picked by the id.
 */
package com.valroren.main.ui.order;

import android.view.View;

public final class OrderDetailV2ClickListener implements View.OnClickListener {

    public final int $id;
    public final OrderDetailV2Activity activity;


    public OrderDetailV2ClickListener(OrderDetailV2Activity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                OrderDetailV2Activity.onBackClick(this.activity, view);
                return;
            case 1:
                OrderDetailV2Activity.onCloseClick(this.activity, view);
                return;
            // Every id other than 0 and 1, e.g. 2, calls onConfirmAddressClick.
            default:
                OrderDetailV2Activity.onConfirmAddressClick(this.activity, view);
                return;
        }
    }
}
