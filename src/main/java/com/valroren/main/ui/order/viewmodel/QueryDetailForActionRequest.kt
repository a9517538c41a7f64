/*
 * Fetches the order detail for the view model's orderId; both phone actions call it before acting
 * on fresh server data.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderDetail
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun OrderDetailV2ViewModel.queryDetailForAction(): BaseResponse<OrderDetail> =
    ApiManager.getApi().getOrderDetail(orderId)
