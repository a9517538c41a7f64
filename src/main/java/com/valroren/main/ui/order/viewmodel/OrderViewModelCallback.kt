/*
 * Turns (code, message) failure callbacks into OrderViewModel reactions, chosen by the tag fixed
 * at construction. p1 must be an Int? and p2 a String?, or the casts throw. The return value
 * depends on the branch.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.error.ERROR

class OrderViewModelCallback(
    val viewModel: OrderViewModel,
    val tag: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = when (tag) {
        0 -> viewModel.showAssignDriverListError(p1 as Int?, p2 as String?)
        1 -> viewModel.showAssignListError(p1 as Int?, p2 as String?)
        2 -> viewModel.handleDetailError(p1 as Int?, p2 as String?)
        3 -> viewModel.clearTraces(p1 as Int?, p2 as String?)
        4 -> viewModel.handleDispatchError(p1 as Int?, p2 as String?)
        5 -> viewModel.handleOptionSnatchError(p1 as Int?, p2 as String?)
        6 -> viewModel.handleOrderStatusLocationError(p1 as Int?, p2 as String?)
        // Tags 7 to 10 all use the same generic handler.
        7 -> viewModel.onRequestError(p1 as Int?, p2 as String?)
        8 -> viewModel.onRequestError(p1 as Int?, p2 as String?)
        9 -> viewModel.onRequestError(p1 as Int?, p2 as String?)
        10 -> viewModel.onRequestError(p1 as Int?, p2 as String?)
        11 -> viewModel.forwardMessage(p1 as Int?, p2 as String?)
        // Tag 12 ignores both arguments and only clears the detail-load and copy-order observers.
        12 -> {
            viewModel.detailLoadLiveData.value = null
            viewModel.copyOrderLiveData.value = null
        }
        13 -> {
            // The Boolean result is dropped, so this branch returns Unit.
            viewModel.handleRequestError(p1 as Int?, p2 as String?)
            Unit
        }
        14 -> {
            // With the redirect code, the toast is skipped but the trace data is still cleared.
            if (p1 as Int? != ERROR.CODE_ORDER_REDIRECT.code)
                TipsToast.show(p2 as String?)
            viewModel.traceLiveData.value = null
        }
        15 -> {
            TipsToast.show(p2 as String?)
            // Setting false, not null, tells observers the surplus-fee request failed.
            viewModel.surplusFeeLiveData.value = false
        }
        else -> {
            // This covers any tag above 15. Nothing happens once the view model is cancelled. When
            // handleRequestError returns true the error counts as handled; otherwise the message
            // is shown and the assign result is cleared.
            if (!viewModel.cancelled && !viewModel.handleRequestError(p1 as Int?, p2 as String?)) {
                TipsToast.show(p2 as String?)
                viewModel.assignResultLiveData.value = null
            }
            Unit
        }
    }
}
