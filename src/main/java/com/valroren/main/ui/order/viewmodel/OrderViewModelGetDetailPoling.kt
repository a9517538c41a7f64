/*
 * Polls an order's detail for one load sequence. A successful response for an order that
 * isOrderActive rejects ends quietly, and a sequence that updateLoadTimestamp rejects stops too.
 * Otherwise the raw response goes to cancelResultLiveData and the detail is merged.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager

internal suspend fun OrderViewModel.getDetailPoling(orderId: String, sequence: Long) {
    val response = ApiManager.getApi().getOrderDetail(orderId)
    val detail = response?.let {
        if (it.isSuccess()) it else null
    }?.data
    if (response?.isSuccess() == true &&
        !isOrderActive(detail, true)
    ) {
        return
    }
    if (!updateLoadTimestamp(sequence)) return
    if (handleError(response?.code, response?.message)) return
    cancelResultLiveData.value = response
    if (detail != null && updateOrderDetail(detail, sequence)) {
        // Applies the modification result only while this sequence is still the current load.
        if (sequence == detailLoadState.sequence) {
            applyModificationResult(orderId, detail)
        }
        return
    }
    // A non-null detail that updateOrderDetail rejected posts nothing more; only a missing detail
    // clears jumpDetailLiveData.
    if (detail == null) {
        jumpDetailLiveData.value = null
    }
}
