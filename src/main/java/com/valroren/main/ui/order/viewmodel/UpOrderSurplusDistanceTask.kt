/*
 * Reports the remaining distance and time for one order through requestFlow.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow

/**
 * 上报剩余里程
 */
class UpOrderSurplusDistanceTask(private val viewModel: OrderViewModel,
                                 private val orderId: String,
                                 private val remainingDistance: Int,
                                 private val remainingTime: Int) {
    suspend fun run() {
        requestFlow(
            { integer: Int?, s: String? -> },
            {
                viewModel.surplusDistanceRequest(orderId, remainingDistance, remainingTime)
            })
    }
}
