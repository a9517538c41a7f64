/*
 * Requests a dispatch order's detail into phoneCheckLiveData. On failure it shows a tip for any
 * code other than 1001 and resets the LiveData to null.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

internal suspend fun OrderViewModel.getDispatchOrderDetail(order_id: String) {
    phoneCheckLiveData.value = requestFlow({ code, failedMsg ->
        // Error code 1001 is not shown to the user
        if (code != 1001) TipsToast.showTips(failedMsg)
        phoneCheckLiveData.value = null
    }, {
        ApiManager.getApi().dispatchOrderDetail(order_id)
    })
}
