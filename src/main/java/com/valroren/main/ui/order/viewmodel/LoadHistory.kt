/*
 * Builds an order's history: it fetches status locations and trace records at the same time,
 * downloads the qualifying traces, keeps the driver's destination-bound points, then publishes
 * both to pickupLiveData unless an error is flagged.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderEnumStatus
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun OrderDetailV2ViewModel.loadHistory(scope: CoroutineScope) {
    // The location request starts first so it runs alongside the trace downloads, and it is
    // awaited only after they finish.
    val locationDeferred = scope.async { requestFlow { ApiManager.getApi().getOrderStatusLocation(orderId) } }
    val pathRecords = requestFlow { ApiManager.getApi().getAllTrace(orderId) } ?: emptyList()
    // Keeps records with is_actual 1, or with is_actual 2 and way 2. Each is downloaded in turn on
    // the IO dispatcher, and null or point-less results are dropped.
    val actualLines = pathRecords
        .filter { it.is_actual == 1 || (it.is_actual == 2 && it.way == 2) }
        .mapNotNull { record ->
            withContext(Dispatchers.IO) { downloadTrace(record, this@loadHistory) }
        }
        .filter { it.points.isNotEmpty() }
    val locations = locationDeferred.await() ?: emptyList()
    val driverPoints = locations
        .filter { it.order_status == OrderEnumStatus.GOING_TO_DESTINATION.status }
        .mapNotNull { toUseCaseLatLong(it.latitude, it.longitude) }
    // Nothing is published on error, so pickupLiveData keeps its previous value.
    if (isError()) {
        return
    }

    pickupLiveData.value = OrderDetailV2ViewModel.History(driverPoints, actualLines)
}
