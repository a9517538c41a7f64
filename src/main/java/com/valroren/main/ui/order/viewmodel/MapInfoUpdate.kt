/*
 * Uploads location, order id, ossUrl, type and destination id through requestFlow, passing null as
 * the API's last argument.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

// 上传定位数据
internal suspend fun OrderViewModel.mapInfoUpdate(
    lat: Double?,
    lng: Double?,
    orderId: String,
    ossUrl: String,
    intType: Int,
    orderDestinationId: Int
) {
    requestFlow({ _, _ -> }) {
        // Yields null instead of calling the API once cancelled is set.
        if (cancelled) null else
            ApiManager.getApi().upMapInfo(
                lat, lng, orderId, ossUrl, intType, orderDestinationId, null
            )
    }
}
