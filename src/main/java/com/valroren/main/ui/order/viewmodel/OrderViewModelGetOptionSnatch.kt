/*
 * Fetches option-snatch settings for a city into driverOnLiveData. On failure it shows the error
 * message as a tip and resets the LiveData to null.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

internal suspend fun OrderViewModel.getOptionSnatch(cityId: Int) {
    driverOnLiveData.value = requestFlow({ _, failedMsg ->
        TipsToast.showTips(failedMsg)
        driverOnLiveData.value = null
    }, {
        ApiManager.getApi().getOptionSnatch(cityId)
    })
}
