/*
 * Debounces, fetches and publishes the surplus fee for one order, keeping only a result whose
 * version still matches surplusFeeRequestId.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow
import java.math.BigDecimal
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun OrderViewModel.calculateSurplusFeeCoroutine(version: Long, orderId: String, overtimeMinutes: Long, overdistanceKm: BigDecimal) {
    // Cancelling during this 300 ms pause ends the call before any request is sent.
    delay(300)
    var errorMsg: String? = null
    val data = requestFlow({ _, msg -> errorMsg = msg }, {
        surplusFeeRequest(orderId, overtimeMinutes, overdistanceKm)
    })
    // 仅处理最新一次请求的结果
    if (!coroutineContext.isActive || version != surplusFeeRequestId) return
    // A null or negative total_fee, such as -1, publishes the error state instead.
    surplusFeeStateLiveData.value = if (data?.total_fee?.takeIf { it >= 0 } != null) {
        OrderViewModel.SurplusFeeState(fees = data)
    } else {
        OrderViewModel.SurplusFeeState(error = errorMsg ?: "费用计算失败，请重试")
    }
}
