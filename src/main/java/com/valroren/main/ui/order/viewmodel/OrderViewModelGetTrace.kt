/*
 * Requests an order's trace points and publishes them to statusLocationLiveData; on error it
 * publishes null without showing any message.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.launch

/**
 * 获取订单轨迹点，失败时置空
 */
fun OrderViewModel.getTrace(orderId: String) {
    viewModelScope.launch {
        val points = requestFlow({ _, _ ->
            statusLocationLiveData.value = null
        }, { ApiManager.getApi().getTrace(orderId) })
        // Publishes the whole response rather than a data field.
        statusLocationLiveData.value = points
    }
}
