/*
 * Shows a map dialog for a ready-order row's start point (mode 0) or end point (any other mode).
 * Both branches take the same steps with a different location type. They skip orders with no
 * location data, look the location up by type through OrderReadyAdapter.findLocationByType, and
 * show a MapLocationDialog on the adapter's activity only when a match is found.
 */
package com.valroren.main.ui.order.adapter

import android.view.View
import com.valroren.common.model.OrderDetail
import com.valroren.main.databinding.LayoutOrderReadyItemBinding
import com.valroren.main.dialog.MapLocationDialog

internal class OrderReadyLocationClickListener(
    private val adapter: OrderReadyAdapter,
    private val detail: OrderDetail,
    private val binding: LayoutOrderReadyItemBinding,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Location type 1 is the start point, 2 the end point
        when(mode) {
            0 -> {
                if (detail.order_location != null) {
                    val loc = OrderReadyAdapter.findLocationByType(detail, 1)
                    // When no location of the requested type exists, no dialog opens and the click
                    // has no visible effect.
                    if (loc != null) {
                        val dialog = MapLocationDialog.Builder(adapter.activity, loc, false)
                        dialog.show2()
                    }
                }
            }
            else -> {
                if (detail.order_location != null) {
                    val loc = OrderReadyAdapter.findLocationByType(detail, 2)
                    if (loc != null) {
                        val dialog = MapLocationDialog.Builder(adapter.activity, loc, false)
                        dialog.show2()
                    }
                }
            }
        }
    }
}
