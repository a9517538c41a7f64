/*
 * Binds each OrderDetail to an order-record row: type label, category tag, status text and colour,
 * time, order number, price, addresses, VIP, allocation, signage, charter and added-services
 * markers, a grey or normal theme, and a collapsible remark. Tapping an address opens a map dialog
 * for that location, the order number opens OrderDetailActivity, and the added-services link runs
 * AddedServicesLoader in the activity's lifecycle scope. Remark expansion is stored in the adapter
 * under a per-order key, not in the row view, so it survives view recycling.
 */
package com.valroren.main.ui.order.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.model.LatLng
import com.valroren.common.model.CategoryEnum
import com.valroren.common.model.OrderDetail
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.formatDateTime
import com.valroren.framework.ext.formatMoney
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.utils.GrayManager
import com.valroren.framework.utils.getColor
import com.valroren.framework.utils.getDrawable
import com.valroren.framework.utils.getString
import com.valroren.main.R
import com.valroren.main.databinding.LayoutOrderRecordItemBinding
import com.valroren.main.dialog.MapLocationDialog
import com.valroren.main.ui.order.OrderDetailActivity
import com.valroren.main.ui.order.OrderRecordActivity
import com.valroren.main.ui.order.OrderTripCoordinates
import kotlinx.coroutines.launch
import com.valroren.common.R as CommonR

/**
 * The activity serves as the dialog context, the navigation source and the coroutine scope for
 * added-services requests.
 */
class OrderRecordAdapter(val activity: OrderRecordActivity) :
    BaseRecyclerViewAdapter<OrderDetail, LayoutOrderRecordItemBinding>() {
    var callback: ((Int) -> Unit)? = null
    /**
     * Holds the keys, built in bindItem, of rows whose remark is currently expanded.
     */
    internal val expandedRemarkIds = mutableSetOf<String>()

    private fun bindOrderMoney(
        binding: LayoutOrderRecordItemBinding,
        amount: Double?,
        color: Int
    ) {
        // A null amount is shown as 0.00. The price is drawn at size 26 and the currency string at
        // 12, both in the given colour.
        val price = if (amount != null) formatMoney(amount) else "0.00"
        binding.tvOrderMoney.setColorSizeText(price, 26f, getString(R.string.money), 12f, color)
    }

    internal fun showLocationMap(order: OrderDetail, locationType: Int) {
        // Picks the first location whose type matches, 1 for start and 2 for end at the call
        // sites. If none matches, no dialog opens.
        order.order_location?.firstOrNull { it?.type == locationType }?.let {
            MapLocationDialog.Builder(activity, it, false).show2()
        }
    }

    companion object {
    @JvmStatic
    fun setRemarkExpanded(
        binding: LayoutOrderRecordItemBinding,
        expanded: Boolean
    ) {
        // Collapsed means one line cut off with an ellipsis at the end, and the arrow rotates 180
        // degrees when expanded.
        binding.tvRemark.maxLines = if (expanded) Int.MAX_VALUE else 1
        binding.tvRemark.ellipsize = if (expanded) null else TextUtils.TruncateAt.END
        binding.ivRemarkExpand.rotation = if (expanded) 180f else 0f
    }
    }

    // Loads the order detail and shows its added services in a dialog
    internal fun showAddedServicesDialog(orderId: String) {
        // Because the loader runs in lifecycleScope, its request is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            AddedServicesLoader(this@OrderRecordAdapter, orderId).load()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LayoutOrderRecordItemBinding.inflate(
            inflater, parent, false
        )
    }

    override fun bindItem(holder: BaseBindViewHolder, item: OrderDetail, position: Int) {
        val order = item as OrderDetail
        val binding = holder.binding as LayoutOrderRecordItemBinding

        // Listeners are set again on every bind, so a recycled holder always acts on the order it
        // currently shows.
        setOnDebouncedClickListener(binding.tvStart) {
            showLocationMap(order, 1)
        }
        setOnDebouncedClickListener(binding.tvEnd) {
            showLocationMap(order, 2)
        }
        setOnDebouncedClickListener(binding.tvOrderId) {
            val orderId = order.order_status?.order_id
            // A null or blank order_status id makes the tap do nothing.
            if (!orderId.isNullOrBlank()) {
                OrderDetailActivity.start(activity, orderId)
            }
        }
        setOnDebouncedClickListener(binding.tvAddedServices) {
            // The fallback to order.id applies only when order_status itself is null. If
            // order_status exists but its order_id is null, no dialog opens.
            val orderId = if (order.order_status != null) order.order_status?.order_id else
                order.order?.id?.toString()
            orderId?.let { showAddedServicesDialog(it) }
        }

        val orderStatus = order.order_status
        val orderInfo = order.order
        // If order_status or order is null, this block and the next leave their views as they were
        // last bound.
        if (orderStatus != null && orderInfo != null) {
            // from_type 16 picks the charter label, and every other value picks the airport label.
            if (orderInfo.from_type == 16) {
                binding.tvOrderLabel.setBackgroundResource(R.drawable.bg_charter_title)
                binding.tvOrderLabel.text = getString(R.string.order_label_charter)
            } else {
                binding.tvOrderLabel.setBackgroundResource(R.drawable.bg_airport_title)
                binding.tvOrderLabel.text = getString(R.string.order_label_airport)
            }
        }

        if (orderStatus != null && orderInfo != null) {
            // The car type is hidden first and shown again only when vehicle_use is present.
            // Signage is shown here, then set again from pickup_card_need further down.
            binding.tvCarType.gone()
            binding.tvSingnage.visible()
            if (orderInfo.vehicle_use != null) {
                binding.tvCarType.visible()
                binding.tvCarType.text = orderInfo.vehicle_use?.type_name
            }
            // Airport pickup or dropoff shows the air tag with an icon, station pickup or dropoff
            // shows the car tag with an icon, day rent shows text with no icon, and any other
            // category hides the tag.
            when (orderInfo.category_code) {
                CategoryEnum.AIRPORT_PICKUP.status, CategoryEnum.AIRPORT_DROPOFF.status -> {
                    binding.tvType.visible()
                    binding.tvType.text = getString(R.string.order_air)
                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.mipmap.icon_air_small), null, null, null
                    )
                }

                CategoryEnum.STATION_PICKUP.status, CategoryEnum.STATION_DROPOFF.status -> {
                    binding.tvType.visible()
                    binding.tvType.text = getString(R.string.order_car)
                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawable(R.mipmap.icon_car_samll), null, null, null
                    )
                }

                CategoryEnum.DAY_RENT.status -> {
                    binding.tvType.visible()
                    binding.tvType.text = getString(R.string.order_car_rent)
                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                else -> {
                    binding.tvType.gone()
                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0
                    )
                }
            }
            binding.tvOrderType.text = orderStatus.statusToStr()
            // Orders for which runStatus is true get red status text. The cancel and normal
            // branches below set this colour again.
            val textColor = if (orderStatus.runStatus()) {
                getColor(CommonR.color.color_red_main)
            } else {
                getColor(CommonR.color.color_font_dark)
            }
            binding.tvOrderType.setTextColor(textColor)
            val useTime = orderInfo.use_time
            binding.tvTime.text = if (useTime != null) {
                useTime.formatDateTime()
            } else ""
            // from_type 13 shows purchase_order_id and every other value shows order_number.
            // Either one falls back to empty text when null.
            if (13 == orderInfo.from_type) {
                binding.tvOrderId.text = orderInfo.purchase_order_id ?: ""
            } else {
                binding.tvOrderId.text = orderInfo.order_number ?: ""
            }

            bindOrderMoney(
                binding,
                orderInfo.base_amount,
                getColor(CommonR.color.color_font_dark)
            )

            // For each address, address is preferred over detail_address, and the text is empty
            // when neither exists.
            val startLocation = order.order_location?.firstOrNull { it?.type == 1 }
            val endLocation = order.order_location?.firstOrNull { it?.type == 2 }
            // Assigning flags, rather than adding to them, leaves underline as the only paint
            // flag.
            binding.tvStart.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvEnd.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            binding.tvStart.text = startLocation?.address ?: startLocation?.detail_address ?: ""
            binding.tvEnd.text = endLocation?.address ?: endLocation?.detail_address ?: ""
            // 根据规则判断是否是Vip
            val startPoint = OrderTripCoordinates.findCoordinates(1, order.order_location)
            // Both locations must exist with valid latitude and longitude, or the VIP mark stays
            // hidden.
            val endPoint = OrderTripCoordinates.findCoordinates(2, order.order_location)
            // isVip is asked on the start location with both points. A null start location gives a
            // null result, which counts as not VIP.
            val vip = startPoint != null && endPoint != null &&
                startLocation?.isVip(LatLng(startPoint.latitude, startPoint.longitude), LatLng(endPoint.latitude, endPoint.longitude)) == true
            if (vip) {
                binding.ivVip.visible()
            } else {
                binding.ivVip.gone()
            }
            // Only is_allocation equal to 1 shows the match icon.
            if (1 == orderInfo.is_allocation) {
                binding.ivMatch.visible()
            } else
                binding.ivMatch.gone()

            //  * 是否牌 1 是 0 否
            if (order.order?.pickup_card_need == 1) {
                binding.tvSingnage.visible()
            } else {
                binding.tvSingnage.gone()
            }
            //包车
            if (orderInfo.category_code == CategoryEnum.DAY_RENT.status) {
                // For example, duration_day 3 passes "3天" into the charter title, while 0 or less
                // passes an empty string.
                val show = if (order.duration_day > 0) {
                    "${order.duration_day}天"
                } else ""
                binding.tvCharterTitle.text = getString(R.string.order_chartered, show)
                binding.llCharter.visible()
                binding.tvCharterDetail.text = order.time_kilometers
                binding.tvBalePrice.visible()
            } else {
                binding.llCharter.gone()
                binding.tvBalePrice.gone()
            }
            // 是否有增值服务
            if (orderInfo.has_value_added_service) {
                binding.tvAddedServices.visible()
            } else {
                binding.tvAddedServices.gone()
            }
        }
        // A cancelled order greys the background layer, tints the addresses and status, and binds
        // the price again in the tint colour, which overrides the dark price set above. The else
        // branch undoes each of these, which a recycled row needs.
        if (order.order_status?.cancelStatus() == true) {
            GrayManager.get().setLayerGrayType(binding.lBg)
            binding.lBg.f(getColor(CommonR.color.black_10))
            binding.tvStart.setTextColor(getColor(CommonR.color.color_font_tint))
            binding.tvEnd.setTextColor(getColor(CommonR.color.color_font_tint))
            binding.tvOrderType.setTextColor(getColor(CommonR.color.color_font_tint))
            bindOrderMoney(
                binding,
                order.order?.base_amount,
                getColor(CommonR.color.color_font_tint)
            )
        } else {
            GrayManager.get().clearLayerGrayType(binding.lBg)
            binding.lBg.f(getColor(CommonR.color.color_30BDD0FF))
            binding.tvStart.setTextColor(getColor(CommonR.color.color_font_dark))
            binding.tvEnd.setTextColor(getColor(CommonR.color.color_font_dark))
            binding.tvOrderType.setTextColor(getColor(if (order.order_status?.runStatus() == true) CommonR.color.color_red_main else CommonR.color.color_font_dark))
        }
        val nOrder = order
        // Remarks are trimmed first, so a remark of only whitespace hides the remark layout.
        val remark = nOrder.remark?.trim()
        if (!remark.isNullOrEmpty()) {
            // The key tries a non-blank order_status id, then a non-zero order id, then a non-zero
            // item id, then order_number, and finally an empty string. For example, a null
            // order_status with order.id 57 gives the key "57".
            val nRemarkOrderId =
                order.order_status?.order_id?.takeIf { it.isNotBlank() } ?: nOrder.order?.id?.takeIf { it != 0 }?.toString() ?: nOrder.id.takeIf { it != 0 }?.toString() ?: nOrder.order_number ?: ""
            binding.layoutRemark.visible()
            binding.tvRemark.text = getString(R.string.order_remark, remark)
            setRemarkExpanded(binding, expandedRemarkIds.contains(nRemarkOrderId))
            // Each tap flips the key's membership in the set and then redraws from the set, so a
            // later bind restores the same state.
            binding.layoutRemark.setOnClickListener {
                val expanded = expandedRemarkIds.contains(nRemarkOrderId)
                if (expanded) expandedRemarkIds.remove(nRemarkOrderId) else expandedRemarkIds.add(nRemarkOrderId)
                setRemarkExpanded(binding, expandedRemarkIds.contains(nRemarkOrderId))
            }
        } else {
            binding.layoutRemark.gone()
            // The listener is cleared so a recycled row without a remark does not keep toggling
            // another order's key.
            binding.layoutRemark.setOnClickListener(null)
        }
    }

}
