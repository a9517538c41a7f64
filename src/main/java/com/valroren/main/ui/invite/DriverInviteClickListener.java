/*
 * Click listener whose id picks which static DriverInviteActivity handler receives the held
 * activity and the clicked view.
 */
package com.valroren.main.ui.invite;

import android.view.View;

public final class DriverInviteClickListener implements View.OnClickListener {

    public final int $id;
    public final DriverInviteActivity activity;


    public DriverInviteClickListener(DriverInviteActivity activity, int val) {
        this.$id = val;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        // Id 0 calls onBackClick and 1 calls onSaveClick; any other value, e.g. 2 or -1, goes to
        // onFailureRetryClick.
        switch (this.$id) {
            case 0:
                DriverInviteActivity.onBackClick(this.activity, view);
                return;
            case 1:
                DriverInviteActivity.onSaveClick(this.activity, view);
                return;
            default:
                DriverInviteActivity.onFailureRetryClick(this.activity, view);
                return;
        }
    }
}
