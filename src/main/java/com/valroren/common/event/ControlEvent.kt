/*
 * Event payload with a required order id and operation type plus nullable order details.
 */
package com.valroren.common.event

import com.valroren.common.model.OrderDetail

data class ControlEvent(
    val isRefresh: Boolean = true,
    val orderId: Int,
    val operationType: Int,
    val orderDetail: OrderDetail?
) {

    companion object

}
