/*
 * Forwards view clicks to one of five static handlers on OrderSubmissionActivity. Each handler
 * receives the activity captured at construction and the clicked view. One class serves several
 * buttons, each listener instance carrying its own type code.
 */
package com.valroren.main.ui.submission;

import android.view.View;

public final class OrderSubmissionClickListener implements View.OnClickListener {
    public final int type;
    public final OrderSubmissionActivity activity;

    public OrderSubmissionClickListener(OrderSubmissionActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OrderSubmissionActivity.onCreateFirstButtonClick(this.activity, view);
                return;
            case 1:
                OrderSubmissionActivity.onCreateLastButtonClick(this.activity, view);
                return;
            case 2:
                OrderSubmissionActivity.onCreateSecondButtonClick(this.activity, view);
                return;
            case 3:
                OrderSubmissionActivity.onObservedSecondButtonClick(this.activity, view);
                return;
            // Every code outside 0 to 3, including 4, lands on onObservedFirstButtonClick.
            default:
                OrderSubmissionActivity.onObservedFirstButtonClick(this.activity, view);
                return;
        }
    }
}
