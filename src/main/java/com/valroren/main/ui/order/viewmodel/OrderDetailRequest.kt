/*
 * Returns the raw order detail response, leaving error handling to callers such as
 * callDetailInfoCoroutine.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderDetail
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun orderDetailRequest(orderId: String): BaseResponse<OrderDetail> {
    return ApiManager.getApi().getOrderDetail(orderId)
}
