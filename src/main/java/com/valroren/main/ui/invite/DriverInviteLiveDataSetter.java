/*
 * Function that stores its argument in the held MutableLiveData, with the id choosing whether the
 * value is cast as DriverInviteInfo or ReportQrCodeInfo.
 */
package com.valroren.main.ui.invite;

import androidx.lifecycle.MutableLiveData;

import com.valroren.common.model.DriverInviteInfo;
import com.valroren.common.model.ReportQrCodeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DriverInviteLiveDataSetter implements Function1 {

    public final int $id;
    public final MutableLiveData liveData;


    public DriverInviteLiveDataSetter(MutableLiveData liveData, int val) {
        this.$id = val;
        this.liveData = liveData;
    }
    
    @Override
    // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                // setValue must run on the main thread; a null argument passes the cast and is
                // stored as null.
                this.liveData.setValue((DriverInviteInfo) obj);
                return Unit.INSTANCE;
            default:
                this.liveData.setValue((ReportQrCodeInfo) obj);
                return Unit.INSTANCE;
        }
    }
}
