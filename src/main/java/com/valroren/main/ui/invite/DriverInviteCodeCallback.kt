/*
 * Handles errors from the invite-code request: a failure posts null so observers learn that no
 * info arrived, while an error only shows a toast.
 */
package com.valroren.main.ui.invite

import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.DriverInviteInfo
import com.valroren.framework.toast.TipsToast
import com.valroren.network.callback.IApiErrorCallback

class DriverInviteCodeCallback(val liveData: MutableLiveData<DriverInviteInfo?>) :
    IApiErrorCallback {

    override fun onFailure(code: Int?, message: String?) {
        liveData.value = null
    }

    override fun onError(code: Int?, message: String?) {
        TipsToast.showTips(message)
    }
}
