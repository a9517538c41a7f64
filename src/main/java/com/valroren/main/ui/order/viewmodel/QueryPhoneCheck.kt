/*
 * Re-fetches the order detail before the pickup phone check, then emits a CheckPhone effect with
 * the last four digits of the passenger's masked phone. The phoneCheckRunning flag is set before
 * the launch, so a second call is ignored until the finally block clears it.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.common.model.OrderEnumStatus
import com.valroren.framework.toast.TipsToast
import com.valroren.main.ui.order.viewmodel.OrderDetailV2ViewModel.Effect
import com.valroren.network.flow.requestFlow
import kotlinx.coroutines.launch

fun OrderDetailV2ViewModel.queryPhoneCheck() {
    // 防重入：同一时刻只允许一条电话校验协程
    if (phoneCheckRunning) return
    phoneCheckRunning = true
    viewModelScope.launch {
        try {
            val response = requestFlow(
                errorBlock = ActionErrorHandler(this@queryPhoneCheck)
            ) { queryDetailForAction() } ?: return@launch
            // State is checked again after the fetch because it may have changed while the request
            // was running.
            if (!canSubmit() || !isArrivedAtPickup()) return@launch
            val detail = response
            val statusOrder = detail.order_status?.order_status
            // The server status decides: on a mismatch the detail is force-reloaded and no check
            // is started.
            if (statusOrder != OrderEnumStatus.ARRIVED_AT_PICKUP.status) {
                TipsToast.showTips("订单状态已变化，正在刷新行程")
                loadDetail(force = true)
                return@launch
            }

            // The value is null when the phone is missing or shorter than 4 characters; for a
            // value ending in 5678 it is 5678.
            val phone = detail.order_passenger
                ?.passenger_mask_real_phone
                ?.takeIf { it.length >= 4 }
                ?.let { it.takeLast(4) }

            busy = true
            val result = effectChannel.trySend(Effect.CheckPhone(phone))
            // busy is cleared here only when the effect could not be queued.
            if (result.isFailure) busy = false

        } finally {
            phoneCheckRunning = false
        }
    }
}
