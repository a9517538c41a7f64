/*
 * Turns order location strings into validated latitude and longitude points.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderLocation

object OrderTripCoordinates {
    data class Point(val latitude: Double, val longitude: Double)

    // 类型 1 与类型 2 的位置都需要有合法坐标
    fun hasBothLocations(detail: OrderDetail?): Boolean =
        findCoordinates(1, detail?.order_location) != null &&
            findCoordinates(2, detail?.order_location) != null

    fun findCoordinates(type: Int, locations: List<OrderLocation?>?): Point? {
        // Only the first entry of the matching type is used; if its coordinates are bad, the
        // lookup returns null without trying later entries.
        val location = locations?.firstOrNull { it?.type == type } ?: return null
        // Unparseable or out-of-range text gives null: latitude "91.2" or "abc" fails, while
        // "-33.9" passes.
        val latitude = location.latitude?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 } ?: return null
        val longitude = location.longitude?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 } ?: return null
        return Point(latitude, longitude)
    }
}
