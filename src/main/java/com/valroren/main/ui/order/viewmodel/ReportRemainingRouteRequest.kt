/*
 * Sends the remaining distance and time for orderId to the server, or returns null without any
 * request when hasError() is true.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun OrderDetailV2ViewModel.reportRemainingRouteRequest(
    distance: Int, time: Int
): BaseResponse<*>? {
    if (hasError()) return null
    return ApiManager.getApi().upOrderSurplusDistance(orderId, distance, time)
}
