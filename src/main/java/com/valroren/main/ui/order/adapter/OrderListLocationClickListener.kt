/*
 * Opens the adapter's location map for an order list row. Mode 0 shows the start point (type 1),
 * and any other mode shows the end point (type 2).
 */
package com.valroren.main.ui.order.adapter

import android.view.View
import com.valroren.common.model.OrderDetail
import com.valroren.main.databinding.ItemOrderListBinding

internal class OrderListLocationClickListener(
    private val adapter: OrderListAdapter,
    private val detail: OrderDetail,
    private val binding: ItemOrderListBinding,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Location type 1 is the start point, 2 the end point
        when (mode) {
            0 -> adapter.showLocationMap(detail, 1)
            else -> adapter.showLocationMap(detail, 2)
        }
    }
}
