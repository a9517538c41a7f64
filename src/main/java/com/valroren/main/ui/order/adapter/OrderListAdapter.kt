/*
 * Binds OrderDetail items to order cards showing the stops, car type, estimated distance, time,
 * order id, driver fare and badges. Location entries with type 1 are read as the pickup and type 2
 * as the drop-off, both here and in the map dialog opened by tapping an address. Taps on the
 * commit area go to actionListener, and taps on the copy icon go to an OrderActionClickListener.
 * When sortByDistance is true, each card also shows the distance from LocationUtil's last known
 * location to the pickup. sortByDistance(location) reorders items by that same distance.
 */
package com.valroren.main.ui.order.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.valroren.common.R as CommonR
import com.valroren.common.model.CategoryEnum
import com.valroren.common.model.OrderDetail
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.formatDateTime
import com.valroren.framework.ext.formatMoney
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResDrawable
import com.valroren.framework.utils.getResString
import com.valroren.main.R
import com.valroren.main.databinding.ItemOrderListBinding
import com.valroren.main.dialog.MapLocationDialog
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.OrderTripCoordinates
import com.valroren.main.utils.LocationUtil
import com.valroren.main.utils.TextFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode

class OrderListAdapter(val activity: OrderIndexActivity) : BaseRecyclerViewAdapter<OrderDetail, ItemOrderListBinding>() {

    /**
     * This flag only controls the per-card pickup distance text in bindItem. It never reorders
     * items itself.
     */
    var sortByDistance: Boolean = false

    var itemListener: ((Int) -> Any?)? = null

    var actionListener: ((View, Int) -> Any?)? = null
    /**
     * Sorts items in place, and nothing here notifies the RecyclerView, so rows on screen change
     * only after the list is refreshed.
     */
    fun sortByDistance(location: AMapLocation) = items.sortWith(SortByDistanceComparator(this, location))

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemOrderListBinding.inflate(inflater, parent, false)

    companion object {
        /**
         * Straight-line distance in metres from [aMapLocation] to the order's pickup point,
         * or null when the pickup point is missing or its coordinates are invalid.
         */
        fun calculateDistance(
            adapter: OrderListAdapter,
            order: OrderDetail,
            aMapLocation: AMapLocation
        ): Int? {
            // The first location with type 1 counts as the pickup. A null list, or one with no
            // such entry, ends the chain with null.
            return order.order_location
                ?.firstOrNull { it?.type == 1 }
                ?.let {
                    // A return inside let leaves calculateDistance itself, so a missing latitude
                    // or longitude gives null at once.
                    val lat1 = it.latitude?.toDouble() ?: return null
                    val lon1 = it.longitude?.toDouble() ?: return null

                    // Coordinates outside the valid latitude and longitude ranges count as unknown
                    // and are not measured.
                    if (lat1 in -90.0..90.0 && lon1 in -180.0..180.0) {
                        val start = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                        val end = LatLng(lat1, lon1)
                        val distance = AMapUtils.calculateLineDistance(start, end).toDouble()
                        // Rounds half up to whole metres. For example, 1234.5 becomes 1235.
                        BigDecimal(distance).setScale(0, RoundingMode.HALF_UP).toInt()
                    } else {
                        null
                    }
                }
        }
    }

    override fun bindItem(holder: BaseBindViewHolder, item: OrderDetail, position: Int) {
        (holder.binding as ItemOrderListBinding).apply {

            // The listener gets the clicked view and the position passed to this bind.
            lCommit.setOnDebouncedClickListener {
                this@OrderListAdapter.actionListener?.invoke(
                    it,
                    position
                )
            }

            ivCopy.setOnDebouncedClickListener(OrderActionClickListener(item, this@OrderListAdapter))


            // Type 1 opens the map for the pickup entry and type 2 opens it for the drop-off
            // entry.
            tvStart.setOnDebouncedClickListener { this@OrderListAdapter.showLocationMap(item, 1) }

            tvEnd.setOnDebouncedClickListener { this@OrderListAdapter.showLocationMap(item, 2) }

            val vehicleUse = item.vehicle_use

            if (vehicleUse != null) {
                tvCarType.visible()
                tvCarType.text = vehicleUse.type_name
            } else {
                tvCarType.gone()
            }

            // Converts to kilometres and rounds half up to a whole number. For example, 12500
            // gives 13 and 12400 gives 12.
            val distanceText = BigDecimal(item.estimate_distance / 1000.0)
                .setScale(0, RoundingMode.HALF_UP)
                .toPlainString()
            tvDistance.text = (distanceText ?: "0") + "km"

            tvTime.text = item.use_time?.formatDateTime()

            // from_type 13 shows purchase_order_id. Every other type shows the formatted
            // order_number, or empty text if it is missing.
            if (13 == item.from_type) {
                tvOrderId.text = item.purchase_order_id.orEmpty()
            } else {
                tvOrderId.text = item.order_number?.let { TextFormatUtils.format(it) }.orEmpty()
            }

            val orderSettlement = item.order_settlement
            // Without settlement data the fare reads 0.00.
            val priceText = if (orderSettlement != null) {
                orderSettlement.driver_money.formatMoney()
            } else {
                "0.00"
            }
            // The amount is drawn at size 26, followed by the money string at size 12 in the dark
            // font colour.
            tvOrderMoney.setColorSizeText(
                priceText,
                26f,
                getResString(R.string.money),
                12f,
                getResColor(CommonR.color.color_font_dark)
            )

            tvChannelFrom.text = item.purchase_partner_name


            if (item.pickup_card_need == 1) {
                tvSingnage.visible()
            } else {
                tvSingnage.gone()
            }

            // Assigning the value rather than adding to it leaves underline as the only paint flag
            // on both address views.
            tvStart.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvEnd.paint.flags = Paint.UNDERLINE_TEXT_FLAG

            item.order_location?.apply {
                val start = firstOrNull { it?.type == 1 }
                val end = firstOrNull { it?.type == 2 }

                // Uses address first and falls back to detail_address. A missing stop sets null
                // text, which shows as empty.
                tvStart.text = start?.address ?: start?.detail_address
                tvEnd.text = end?.address ?: end?.detail_address

                // Every entry is visited, so if more than one has type 1, the last one processed
                // decides tvStartDistance.
                forEach { location ->
                    if (location != null && location.type == 1) {
                        val lastLocation = LocationUtil.getInstance().lastLocation
                        if (lastLocation != null) {
                            if (sortByDistance) {
                                location.latitude?.toDouble()?.let { lat1 ->
                                    location.longitude?.toDouble()?.let { lon1 ->
                                        if (lat1 in -90.0..90.0 && lon1 in -180.0..180.0) {
                                            val start = LatLng(lastLocation.latitude, lastLocation.longitude)
                                            val end = LatLng(lat1, lon1)
                                            val distance = AMapUtils.calculateLineDistance(start, end)

                                            // Below 1000 m the text is in whole metres, so 850.4
                                            // gives 850m. Otherwise it is in whole kilometres, so
                                            // 2600 gives 2.6, which rounds to 3km.
                                            if (distance < 1000) {
                                                val distanceValue = BigDecimal(distance.toDouble())
                                                    .setScale(0, RoundingMode.HALF_UP)
                                                    .toString()
                                                tvStartDistance.text = "${distanceValue}m"
                                            } else {
                                                val distanceValue = BigDecimal((distance / 1000).toDouble())
                                                    .setScale(0, RoundingMode.HALF_UP)
                                                    .toString()
                                                tvStartDistance.text = "${distanceValue}km"
                                            }
                                        } else {
                                            tvStartDistance.text = "--"
                                        }

                                    }
                                }

                            } else {
                                // With sorting off, no distance is computed and the text shows --.
                                tvStartDistance.text = "--"
                            }
                        }
                    }
                }

                // The VIP badge appears only when both stop coordinates are found and the pickup's
                // isVip check on them returns true.
                val s = OrderTripCoordinates.findCoordinates(1, this)
                val e = OrderTripCoordinates.findCoordinates(2, this)
                if (s != null && e != null && start?.isVip(LatLng(s.latitude, s.longitude), LatLng(e.latitude, e.longitude)) == true) {
                    ivVip.visible()
                } else {
                    ivVip.gone()
                }

            } ?: run {
                // With no location list at all, both addresses are cleared and the pickup distance
                // shows --.
                tvStart.text = ""
                tvEnd.text = ""
                tvStartDistance.text = "--"
            }

            // from_type 14 and 15 hide the type label entirely.
            if (item.from_type == 14 || item.from_type == 15) {
                tvType.gone()
            } else {

                tvType.visible()

                // Both airport categories show the flight number next to the plane icon. Any other
                // category shows an empty label with the car icon.
                when (item.category_code) {
                    CategoryEnum.AIRPORT_PICKUP.status -> {
                        tvType.text = item.flight_number ?: ""
                        val imgDraw = R.mipmap.icon_air_small.getResDrawable()
                        tvType.setCompoundDrawablesWithIntrinsicBounds(imgDraw, null, null, null)
                    }

                    CategoryEnum.AIRPORT_DROPOFF.status -> {
                        tvType.text = item.flight_number ?: ""
                        val imgDraw = R.mipmap.icon_air_small.getResDrawable()
                        tvType.setCompoundDrawablesWithIntrinsicBounds(imgDraw, null, null, null)
                    }

                    else -> {
                        tvType.text = ""
                        val imgDraw = R.mipmap.icon_car_samll.getResDrawable()
                        tvType.setCompoundDrawablesWithIntrinsicBounds(imgDraw, null, null, null)
                    }
                }

            }

        }

    }

    fun showLocationMap(item: OrderDetail, type: Int) {
        // Does nothing when the order has no location entry of the requested type.
        val location = item.order_location?.firstOrNull { it?.type == type } ?: return
        MapLocationDialog.Builder(activity, location, false).let {
            it.show2()
        }
    }

}
