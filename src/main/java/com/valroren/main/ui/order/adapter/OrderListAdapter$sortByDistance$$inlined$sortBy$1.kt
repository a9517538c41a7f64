/*
 * Supplies the comparator that OrderListAdapter.sortByDistance hands to sortWith, and it
 * recomputes both pickup distances through OrderListAdapter.calculateDistance on every comparison.
 */
package com.valroren.main.ui.order.adapter

import com.amap.api.location.AMapLocation
import com.valroren.common.model.OrderDetail
import java.util.Comparator

/** Orders by pickup distance; orders whose distance is unknown come last. */
class SortByDistanceComparator(val adapter: OrderListAdapter, val location: AMapLocation) : Comparator<OrderDetail?> {
    override fun compare(a: OrderDetail?, b: OrderDetail?): Int {
        // A null order and a null distance both become Int.MAX_VALUE, so such orders tie with each
        // other.
        val aDistance = a?.let { OrderListAdapter.calculateDistance(adapter, it, location) } ?: Int.MAX_VALUE
        val bDistance = b?.let { OrderListAdapter.calculateDistance(adapter, it, location) } ?: Int.MAX_VALUE
        return compareValues(aDistance, bDistance)
    }
}
