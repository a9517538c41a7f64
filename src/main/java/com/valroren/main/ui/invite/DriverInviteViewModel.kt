/*
 * Exposes the driver invite-code request as LiveData.
 */
package com.valroren.main.ui.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.DriverInviteInfo
import com.valroren.network.viewmodel.BaseViewModel

class DriverInviteViewModel : BaseViewModel() {

    fun driverInviteCode(): LiveData<DriverInviteInfo?> {
        // Each call builds a new LiveData and starts a new request, then returns at once, before
        // any value arrives.
        val liveData = MutableLiveData<DriverInviteInfo?>()
        launchUIWithResult({ requestDriverInviteCode() }, DriverInviteCodeCallback(liveData), DriverInviteLiveDataSetter(liveData, 0)::invoke)
        return liveData
    }
}
