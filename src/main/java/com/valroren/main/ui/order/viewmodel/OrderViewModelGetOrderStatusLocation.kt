/*
 * Fetches an order's status and location into optionSnatchLiveData. A failure shows no message and
 * resets it to null.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

internal suspend fun OrderViewModel.getOrderStatusLocation(orderId: String) {
    optionSnatchLiveData.value = requestFlow({ _, _ ->
        optionSnatchLiveData.value = null
    }, {
        ApiManager.getApi().getOrderStatusLocation(orderId)
    })
}
