/*
 * Sends an order's deviation route to the server through requestFlow; the latitude and longitude
 * may be null.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

// 上报偏航路线
internal suspend fun OrderViewModel.deviationRouteUpdate(
    orderId: String,
    ossUrl: String,
    latitude: Double?,
    longitude: Double?,
    intType: Int
) {
    requestFlow({ _, _ -> }) {
        // Once cancelled is set, the block yields null instead of calling the API.
        if (cancelled) null else
            ApiManager.getApi().upDeviationRoute(orderId, ossUrl, latitude, longitude, intType)
    }
}
