/*
 * Sends one receipt target to upMapInfo with the receipt's coordinates, the batch's orderId and
 * way, the uploaded ossUrl, and the target's recordId and sessionId.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.main.ui.order.OrderModificationReceiptState
import com.valroren.network.manager.ApiManager

internal suspend fun uploadReceiptRequest(
    receipt: OrderDetailV2ViewModel.PendingModificationReceipt,
    ossUrl: String,
    target: OrderModificationReceiptState.Target
) = ApiManager.getApi().upMapInfo(
    receipt.latitude,
    receipt.longitude,
    receipt.batch.orderId,
    ossUrl,
    receipt.batch.way,
    target.recordId,
    target.sessionId
)
