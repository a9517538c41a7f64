/*
 * Loads an order's detail into settlementLiveData, and sets it to null when the request fails.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.error.ERROR
import com.valroren.network.flow.requestFlow

/**
 * 调用接口获取详情数据
 * @param orderId String
 */
internal suspend fun OrderViewModel.callDetailInfoCoroutine(orderId: String) {
    // Every error except the order redirect code shows a toast.
    requestFlow({ code, msg ->
        if (code != ERROR.CODE_ORDER_REDIRECT.code) TipsToast.show(msg)
        settlementLiveData.value = null
    }, {
        orderDetailRequest(orderId)
    }).let { settlementLiveData.value = it }
}
