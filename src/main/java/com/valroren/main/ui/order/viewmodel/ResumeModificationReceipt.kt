/*
 * Replays a pending modification receipt upload by sending the saved coordinates, the batch's
 * order id and way, the uploaded OSS URL and the target's record and session ids, and returns the
 * server's response unchanged.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.main.ui.order.OrderModificationReceiptState
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

suspend fun OrderViewModel.resumeModificationReceiptRequest(
    pending: OrderViewModel.PendingModificationReceipt,
    ossUrl: String,
    target: OrderModificationReceiptState.Target,
): BaseResponse<Any> =
    ApiManager.getApi().upMapInfo(
        latitude = pending.latitude,
        longitude = pending.longitude,
        order_id = pending.batch.orderId,
        oss_url = ossUrl,
        way = pending.batch.way,
        order_destination_id = target.recordId,
        modifySessionId = target.sessionId,
    )
