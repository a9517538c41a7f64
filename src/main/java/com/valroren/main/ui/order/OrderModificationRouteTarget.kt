/*
 * Maps an order's status to a route target: location type 1 with navigation while going to pickup,
 * type 2 without navigation on arrival at pickup, and type 2 with navigation toward the
 * destination.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus

internal object OrderModificationRouteTarget {
    data class Target(
        val locationType: Int,
        val latitude: Double,
        val longitude: Double,
        val startNavigation: Boolean
    )

    fun resolve(detail: OrderDetail?): Target? {
        val (locationType, startNavigation) = when (detail?.order_status?.order_status) {
            OrderEnumStatus.GOING_TO_PICKUP.status -> 1 to true
            OrderEnumStatus.ARRIVED_AT_PICKUP.status -> 2 to false
            OrderEnumStatus.GOING_TO_DESTINATION.status -> 2 to true
            else -> return null
        }
        /**
         * The result is null when the status matches none of these or no coordinates are found.
         */
        val point = OrderTripCoordinates.findCoordinates(locationType, detail?.order_location)
            ?: return null
        return Target(locationType, point.latitude, point.longitude, startNavigation)
    }
}
