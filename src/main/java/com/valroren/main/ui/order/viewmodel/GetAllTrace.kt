/*
 * Loads every trace for an order into snatchListLiveData.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

suspend fun OrderViewModel.getAllTrace(orderId: String) {
    // On error the list is cleared first; whatever requestFlow returns is posted afterwards either
    // way.
    requestFlow({ _, _ -> snatchListLiveData.value = null }) { ApiManager.getApi().getAllTrace(orderId) }
        .apply { snatchListLiveData.value = this }
}
