/*
 * Submits an order status change: it may fire a driver log-up alongside, then posts the status
 * refresh with the driver's coordinates. On success it clears the hint, records the submit lock,
 * advances the load timestamp and forces a detail reload. The submitting flag is reset in every
 * case, including failure or cancellation.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.network.flow.requestFlow
import com.valroren.network.flow.requestFlowResponse
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.submitAction(
    viewModel: OrderDetailV2ViewModel,
    mark: Boolean,
    nextStatus: String,
    currentStatus: String,
    location: Pair<Double, Double>
) {
    try {
        if (mark && nextStatus == OrderEnumStatus.GOING_TO_PICKUP.status) {
            // Runs concurrently with the refresh below, and its response is never read.
            launch {
                requestFlow { driverLogUpRequest() }
            }
        }
        val result = requestFlowResponse(
            viewModel::onActionError,
            requestCall = {
                ApiManager.getApi().orderRefresh(
                    viewModel.orderId,
                    currentStatus,
                    nextStatus,
                    location.first,
                    location.second,
                    0,
                    "0",
                    "0",
                    0,
                    ""
                )
            }
        ).firstOrNull() as BaseResponse<OrderDetail>?
        val errorAfter = viewModel.hasError()
        // Success needs no error flagged by onActionError, a non-null first emission, and
        // isSuccess().
        if (!errorAfter && result != null && result.isSuccess()) {
            viewModel.nextStatusHint = ""
            viewModel.submitLock = currentStatus
            val requestId = viewModel.loadState.nextRequestId(false)
            val loadState = viewModel.loadState
            // This only moves lastLoadTime forward: requestId 7 over lastLoadTime 5 sets it to 7,
            // while 4 leaves it at 5.
            if (requestId >= loadState.lastLoadTime) {
                loadState.lastLoadTime = requestId
            }
            viewModel.loadDetail(force = true)
        }
    } finally {
        viewModel.submittingLiveData.value = false
    }
}
