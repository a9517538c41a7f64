/*
 * Links an uploaded route file to the order. A deviation route goes to upDeviationRoute and any
 * other route to upMapInfo, each with the OSS object, the coordinates and the type. Returns null
 * without calling the API when the view model already has an error.
 */
package com.valroren.main.ui.order.viewmodel

import com.amap.api.location.AMapLocation
import com.valroren.common.model.OssInfo
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun OrderDetailV2ViewModel.uploadAndLinkRouteRequest(
    deviation: Boolean,
    ossInfo: OssInfo,
    result: AMapLocation?,
    type: Int
): BaseResponse<*>? {
    if (hasError()) {
        return null
    }
    return if (deviation) {
        // Latitude and longitude are sent as null when no location is given.
        ApiManager.getApi().upDeviationRoute(
            orderId,
            ossInfo.`object`,
            result?.latitude,
            result?.longitude,
            type
        )
    } else {
        ApiManager.getApi().upMapInfo(
            result?.latitude,
            result?.longitude,
            orderId,
            ossInfo.`object`,
            type,
            0,
            null
        )
    }
}
