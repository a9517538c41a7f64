/*
 * Fetches order detail and applies it only while the request's sequence is still accepted. Errors
 * from unaccepted requests are dropped, redirect or cancel codes go to handleRedirectOrCancel, and
 * other errors toast.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderDetail
import com.valroren.framework.toast.TipsToast
import com.valroren.network.error.ERROR
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

suspend fun OrderViewModel.getDetail(allowIncompleteHistory: Boolean, sequence: Long, orderId: String) {
    val detail: OrderDetail? = requestFlow(
        { code, msg ->
            if (!acceptDetailRequest(sequence)) return@requestFlow
            if (handleRedirectOrCancel(code, msg)) return@requestFlow

            // No toast for order redirects
            if (ERROR.CODE_ORDER_REDIRECT.code != code) TipsToast.showTips(msg)
        }
    ) { ApiManager.getApi().getOrderDetail(orderId) }
    // A detail that isOrderActive rejects ends the load untouched.
    if (detail != null && !isOrderActive(detail, allowIncompleteHistory)) return
    // Acceptance is checked again after the network call returns.
    if (!acceptDetailRequest(sequence)) return
    if (detail != null && updateOrderDetail(detail, sequence)) {
        // Modification results apply only for the latest request id.
        if (sequence == detailLoadState.latestRequestId) {
            applyModificationResult(orderId, detail)
        }
    }
}
