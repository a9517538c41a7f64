/*
 * Like OrderViewModelCallback, but also bound to a detail id, so each error is tied to one detail
 * load.
 */
package com.valroren.main.ui.order.viewmodel

class OrderViewModelTimedCallback(
    val viewModel: OrderViewModel,
    val detailId: Long,
    val tag: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = when (tag) {
        0 -> viewModel.showDetailError(detailId, p1 as Int?, p2 as String?)
        else -> {
            // Short-circuit: if updateLoadTimestamp returns false, handleRequestError is never
            // called and nothing is cleared.
            if (viewModel.updateLoadTimestamp(detailId) && !viewModel.handleRequestError(p1 as Int?, p2 as String?)) {
                viewModel.cancelResultLiveData.value = null
                viewModel.jumpDetailLiveData.value = null
            }
            Unit
        }
    }
}
