/*
 * Single object serving two callback roles for OrderDetailV2Activity: an activity result goes to
 * onPhoneCheckResult, and a slide change to onOrderEndedConfirm.
 */
package com.valroren.main.ui.order;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valroren.common.view.SlideChangeView;

public final class OrderDetailV2ResultCallback implements ActivityResultCallback, SlideChangeView.Callback {

    public final OrderDetailV2Activity activity;


    public OrderDetailV2ResultCallback(OrderDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object value) {
        // The raw result object must be an ActivityResult, or the cast throws ClassCastException.
        OrderDetailV2Activity.onPhoneCheckResult(this.activity, (ActivityResult) value);
    }

    @Override
    public void slideChange() {
        OrderDetailV2Activity.onOrderEndedConfirm(this.activity);
    }
}
