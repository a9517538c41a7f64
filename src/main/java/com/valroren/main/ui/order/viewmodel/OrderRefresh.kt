/*
 * Sends the order's status, fees, overtime and extra distance together with the device's last
 * known location, and stores the server's reply in traceLiveData.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.main.utils.LocationUtil
import com.valroren.network.manager.ApiManager

suspend fun OrderViewModel.orderRefresh(
    orderId: String,
    orderStatus: String,
    orderSubStatus: String,
    isDriverOff: Int,
    tollCharge: String,
    parkingFee: String,
    overtimeMinutes: Int,
    overdistanceKm: String
) {
    // Without a last known location no request is made and traceLiveData keeps its previous value.
    LocationUtil.getInstance().lastLocation?.let {
        traceLiveData.value =
            ApiManager.getApi()
                .orderRefresh(
                    orderId, orderStatus,
                    orderSubStatus, it.latitude, it.longitude, isDriverOff,
                    tollCharge, parkingFee, overtimeMinutes, overdistanceKm
                )
    }
}
