/*
 * Binds each OrderDetail in a list of ready orders to a LayoutOrderReadyItemBinding row, filling
 * labels, addresses, amounts, distances, badges and an expandable remark from the order and its
 * locations. Taps go either to callbacks the host assigns or straight to OrderReadyActivity
 * methods for picking a location, copying the order and showing added services fetched over the
 * network. The companion helpers look up a location by type, format metres as text and switch the
 * remark between collapsed and expanded. expandedRemarks carries which remarks are open across
 * rebinds of recycled rows. locationReady must be true at bind time for the pickup distance to be
 * filled.
 */
package com.valroren.main.ui.order.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.valroren.common.model.CategoryEnum
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderLocation
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.formatDateTime
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.utils.formatResString
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResDrawable
import com.valroren.framework.utils.getResString
import com.valroren.framework.toast.TipsToast
import com.valroren.main.R
import com.valroren.main.databinding.LayoutOrderReadyItemBinding
import com.valroren.main.dialog.AddedServicesDialog
import com.valroren.main.ui.order.OrderReadyActivity
import com.valroren.main.ui.order.OrderTripCoordinates
import com.valroren.main.utils.LocationUtil
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch

class OrderReadyAdapter(val activity: OrderReadyActivity) :
    BaseRecyclerViewAdapter<OrderDetail, LayoutOrderReadyItemBinding>() {
    /**
     * Invoked with the tapped view and the bound position when lCommit is tapped.
     */
    var itemCallback: ((View, Int) -> Any?)? = null
    /**
     * Invoked with the tapped view and the bound position when tvCall is tapped.
     */
    var commitCallback: ((View, Int) -> Any?)? = null
    var orderHost: ((Int) -> Any?)? = null
    /**
     * Checked on every bind; only when true does bindItem read LocationUtil's last fix to fill
     * tvStartDistance.
     */
    var locationReady: Boolean = false
    /**
     * Keys of remarks currently shown expanded, so a row that is scrolled away and rebound reopens
     * in the same state; the set holds each key once.
     */
    val expandedRemarks = LinkedHashSet<String>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LayoutOrderReadyItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: OrderDetail, position: Int) {
        val binding = holder.binding as LayoutOrderReadyItemBinding
        // Listeners are reassigned on every bind, so a recycled row's lambdas capture this bind's
        // item and position in place of the previous ones.
        binding.tvCall.setOnDebouncedClickListener {
            commitCallback?.invoke(it, position)
        }
        binding.lCommit.setOnDebouncedClickListener {
            itemCallback?.invoke(it, position)
        }
        binding.tvStart.setOnDebouncedClickListener {
            // Type 1 is the pickup location and type 2 the destination; if the order has no
            // location of that type the tap does nothing.
            val location = findLocationByType(item, 1) ?: return@setOnDebouncedClickListener
            activity.openLocationPicker(location, binding.tvStart)
        }
        binding.tvEnd.setOnDebouncedClickListener {
            val location = findLocationByType(item, 2) ?: return@setOnDebouncedClickListener
            activity.openLocationPicker(location, binding.tvEnd)
        }
        binding.tvAddedServices.setOnDebouncedClickListener {
            showAddedServicesDialog(item.id.toString())
        }
        binding.tvOrderId.setOnDebouncedClickListener {
            activity.copyOrderToClipboard(item)
        }
        //显示下划线
        binding.tvStart.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvEnd.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // estimate_distance is treated as metres, the same unit formatDistance expects.
        item.order?.let { order ->
            binding.tvDistance.text = formatDistance(order.estimate_distance)
        }
        if (locationReady) {
            val lastLocation = LocationUtil.getInstance().lastLocation
            val startPoint = OrderTripCoordinates.findCoordinates(1, item.order_location)
            if (lastLocation != null && startPoint != null) {
                // calculateLineDistance returns the straight-line distance in metres between the
                // device and the pickup point. Without a fix or a located pickup point, tvStartDistance
                // keeps its previous text.
                binding.tvStartDistance.text = formatDistance(
                    AMapUtils.calculateLineDistance(
                        LatLng(
                            lastLocation.latitude,
                            lastLocation.longitude
                        ),
                        LatLng(startPoint.latitude, startPoint.longitude)
                    ).toDouble()
                )
            }
        }
        // from_type 16 selects the charter background and label; every other value gets the
        // airport ones.
        item.order?.let { order ->
            binding.tvOrderLabel.setBackgroundResource(if (order.from_type == 16) R.drawable.bg_charter_title else R.drawable.bg_airport_title)
            binding.tvOrderLabel.text = getResString(
                if (order.from_type == 16) R.string.order_label_charter else R.string.order_label_airport
            )
            // A null vehicle_use hides tvCarType, so a recycled row does not keep the previous
            // order's car type.
            order.vehicle_use?.let { vehicleUse ->
                binding.tvCarType.visible()
                binding.tvCarType.text = vehicleUse.type_name
            } ?: binding.tvCarType.gone()
            // 来源类型为13时，订单号显示采购订单号
            if (13 == order.from_type) {
                binding.tvOrderId.text = order.purchase_order_id ?: ""
            } else {
                binding.tvOrderId.text = order.order_number ?: ""
            }
            // Passes the formatted base amount with size 26 and the money string with size 12,
            // both in color_font_dark.
            binding.tvOrderMoney.setColorSizeText(
                formatAmount(order.base_amount),
                26f,
                getResString(R.string.money),
                12f,
                getResColor(com.valroren.common.R.color.color_font_dark)
            )
            binding.tvTime.text = order.use_time?.formatDateTime()
            // from_type 14 or 15, or a day-rent category, hides tvType; otherwise airport pickup
            // and dropoff show the flight number with a plane icon, and other categories show
            // empty text with a car icon.
            if (order.from_type == 14 || order.from_type == 15 || order.category_code == CategoryEnum.DAY_RENT.status) {
                binding.tvType.gone()
            } else {
                binding.tvType.visible()
                binding.tvType.run {
                    item.order?.let {
                        when (it.category_code) {
                            CategoryEnum.AIRPORT_PICKUP.status, CategoryEnum.AIRPORT_DROPOFF.status -> {
                                text = it.flight_number
                                setCompoundDrawablesWithIntrinsicBounds(
                                    getResDrawable(R.mipmap.icon_air_small),
                                    null,
                                    null,
                                    null
                                )
                            }

                            else -> {
                                text = ""
                                setCompoundDrawablesWithIntrinsicBounds(
                                    getResDrawable(R.mipmap.icon_car_samll),
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
            }
            if (1 == order.is_allocation) {
                binding.ivMatch.visible()
            } else {
                binding.ivMatch.gone()
            }
            if (order.pickup_card_need == 1) {
                binding.tvSingnage.visible()
            } else {
                binding.tvSingnage.gone()
            }
            // 包车
            when (order.category_code) {
                CategoryEnum.DAY_RENT.status -> {
                    // For example, duration_day 3 gives "3天" in the chartered title, while 0 or
                    // less leaves the day part empty.
                    val day = if (item.duration_day > 0) {
                        "${item.duration_day}天"
                    } else {
                        ""
                    }
                    binding.tvCharterTitle.text = formatResString(R.string.order_chartered, day)
                    // Day rent shows the charter block and package price and hides the estimated
                    // distance; every other category reverses these three.
                    binding.llCharter.visible()
                    binding.tvCharterDetail.text = item.time_kilometers
                    binding.tvBalePrice.visible()
                    binding.tvDistance.gone()
                }

                else -> {
                    binding.llCharter.gone()
                    binding.tvBalePrice.gone()
                    binding.tvDistance.visible()
                }
            }
            if (order.has_value_added_service) {
                binding.tvAddedServices.visible()
            } else {
                binding.tvAddedServices.gone()
            }
        }

        // address is preferred and detail_address is used only when address is null; with no
        // matching location the text is left as it was.
        findLocationByType(item, 1)?.let {
            binding.tvStart.text = it.address ?: it.detail_address
        }
        findLocationByType(item, 2)?.let {
            binding.tvEnd.text = it.address ?: it.detail_address
        }
        //标识vip客户
        val vipStart = OrderTripCoordinates.findCoordinates(1, item.order_location)
        val vipEnd = OrderTripCoordinates.findCoordinates(2, item.order_location)
        // The VIP badge shows only when both pickup and destination coordinates exist and the
        // pickup location's isVip returns true; any other case hides it explicitly, so a recycled
        // row cannot keep a stale badge.
        if (vipStart != null && vipEnd != null && findLocationByType(item, 1)?.isVip(
                LatLng(vipStart.latitude, vipStart.longitude),
                LatLng(vipEnd.latitude, vipEnd.longitude)
            ) == true
        ) {
            binding.ivVip.visible()
        } else {
            binding.ivVip.gone()
        }
        val remarkText = item.remark?.trim()
        if (remarkText.isNullOrEmpty()) {
            // Clearing the listener stops a hidden remark block on a recycled row from toggling
            // another order's key.
            binding.layoutRemark.gone()
            binding.layoutRemark.setOnClickListener(null)
            // Returns early, so any binding added below this point is skipped for rows without a
            // remark.
            return
        }
        // Key fallback order: a non-blank order_status.order_id, then a non-zero order.id, then a
        // non-zero item.id, then order_number, then an empty string.
        val remarkKey = item.order_status?.order_id?.takeIf { it.isNotBlank() }
            ?: item.order?.id?.takeIf { it != 0 }?.toString()
            ?: item.id?.takeIf { it != 0 }?.toString()
            ?: item.order_number
            ?: ""
        binding.layoutRemark.visible()
        binding.tvRemark.text = formatResString(R.string.order_remark, remarkText)
        // Applies the stored state before the listener is set, so rebinding restores an opened
        // remark.
        setRemarkExpanded(binding, expandedRemarks.contains(remarkKey))
        binding.layoutRemark.setOnClickListener {
            // add returns false when the key is already present, which makes this a toggle: absent
            // keys are added and present ones removed.
            if (!expandedRemarks.add(remarkKey)) {
                expandedRemarks.remove(remarkKey)
            }
            setRemarkExpanded(binding, expandedRemarks.contains(remarkKey))
        }
    }

    internal fun showAddedServicesDialog(orderId: String) {
        // Runs in the activity's lifecycleScope, so the request is cancelled when the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val orderDetail = requestFlow(
                { _, msg -> TipsToast.showTips(msg ?: "获取增值服务失败") },
                { ApiManager.getApi().getOrderDetail(orderId) }
            )
            // The top-level value_added_services is preferred over the nested order's list; when
            // neither is present or no detail comes back, no dialog is shown.
            val services = orderDetail?.value_added_services ?: orderDetail?.order?.value_added_services
            if (services != null) {
                AddedServicesDialog.Builder(activity).apply {
                    populateServices(services)
                    show2()
                }
            }
        }
    }

    companion object {
        fun findLocationByType(item: OrderDetail, type: Int): OrderLocation? {
            // Returns the first location whose type matches; null when the list is null or nothing
            // matches, and null entries are passed over by the safe call.
            return item.order_location?.firstOrNull { it?.type == type }
        }

        /**
         * Below 1000 the value is rounded half-up to whole metres, otherwise divided by 1000 and
         * rounded to whole kilometres: 999.5 gives "1000m", and 1500 gives 1.5, which becomes
         * "2km".
         */
        fun formatDistance(distance: Double): String {
            return if (distance < 1000) {
                BigDecimal(distance).setScale(0, RoundingMode.HALF_UP).toString() + "m"
            } else {
                BigDecimal(distance / 1000.0).setScale(0, RoundingMode.HALF_UP).toString() + "km"
            }
        }

        fun setRemarkExpanded(binding: LayoutOrderReadyItemBinding, expanded: Boolean) {
            // Collapsed shows one line ending in an ellipsis with the arrow at 0 degrees; expanded
            // removes the line limit and ellipsis and turns the arrow 180 degrees.
            binding.tvRemark.maxLines = if (expanded) Int.MAX_VALUE else 1
            binding.tvRemark.ellipsize =
                if (expanded) null else android.text.TextUtils.TruncateAt.END
            binding.ivRemarkExpand.rotation = if (expanded) 180f else 0f
        }
    }
}
