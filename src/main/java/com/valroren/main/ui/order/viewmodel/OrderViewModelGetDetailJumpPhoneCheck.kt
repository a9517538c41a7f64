/*
 * Fetches an order's detail and posts it to assignResultLiveData, unless the cancelled flag is set
 * after the request or handleRedirectOrCancel consumes the response code.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager

internal suspend fun OrderViewModel.getDetailJumpPhoneCheck(orderId: String) {
    val response = ApiManager.getApi().getOrderDetail(orderId)
    if (cancelled) return
    if (handleRedirectOrCancel(response?.code, response?.message)) return
    assignResultLiveData.value = response
}
