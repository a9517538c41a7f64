/*
 * Loads one page of drivers that can be assigned to an order into recordListLiveData, toasting and
 * clearing the list on error.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

/** 可分配司机列表 */
suspend fun OrderViewModel.assignDriverListRequest(
    orderId: String,
    phone: String,
    all: Int,
    page: Int,
    pageSize: Int,
    driverType: String
) {
    val response = requestFlow(
        { _, message ->
            TipsToast.showTips(message)
            recordListLiveData.value = null
        },
        {
            ApiManager.getApi().assignDriverList(orderId, phone, all, page, pageSize, driverType)
        }
    )
    // This runs after requestFlow returns, so the response data replaces whatever the error
    // callback posted.
    recordListLiveData.value = response?.data
}
