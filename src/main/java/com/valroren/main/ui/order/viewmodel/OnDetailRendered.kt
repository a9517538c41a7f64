/*
 * Refreshes the driver location switch, first switching the driver status on when the order status
 * calls for it.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderStatus
import com.valroren.network.flow.requestAsFlow
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun OrderDetailV2ViewModel.onDetailRendered(status: OrderStatus) {
    if (status.driverOn()) {
        val res = requestAsFlow(this::onActionError) { ApiManager.getApi().driverStatusOn() }.firstOrNull()
        // Refreshes only when no error is flagged and the response reports success. Request errors
        // go to onActionError.
        if (!isError() && res?.isSuccess() == true) {
            refreshDriverLocationSwitch()
        }
    } else {
        refreshDriverLocationSwitch()
    }
}
