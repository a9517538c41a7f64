/*
 * Dispatches the order-detail screen's callbacks. Each instance is built for one
 * OrderDetailActivity with a fixed callbackId, and invoke casts its argument to the type that id
 * expects: a LiveData value, an event, a dialog or a clicked View. Case 1 renders an OrderDetail
 * into the navigation and detail panels. It runs its one-time side effects (route planning, trace
 * creation, status refresh, opening the finish screen) only while the view model has a pinned
 * request that this detail satisfies. It clears that pin at the end. Other cases build further
 * instances with different ids, so all cases share state through the activity and its view model.
 */
package com.valroren.main.ui.order

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.NaviLatLng
import com.valroren.common.dialog.CallDialog
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.event.CheckPhoneEvent
import com.valroren.common.event.LocationEvent
import com.valroren.common.model.AMapPointInfo
import com.valroren.common.model.CategoryEnum
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.TracePointInfo
import com.valroren.common.model.UserInfo
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.formatDateTime
import com.valroren.framework.ext.getResString
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.isVisible
import com.valroren.framework.ext.visible
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getColorRes
import com.valroren.framework.utils.getDrawableRes
import com.valroren.framework.utils.getStringRes
import com.valroren.main.R
import com.valroren.main.databinding.ActivityOrderDetailBinding
import com.valroren.main.dialog.OrderMsgDialog
import com.valroren.main.dialog.OrderTransferDialog
import com.valroren.main.dialog.VoiceArrow
import com.valroren.main.utils.LocationUtil
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.network.error.ERROR
import com.valroren.network.response.BaseResponse
import com.valroren.user.manager.UserManager
import java.math.BigDecimal
import java.math.RoundingMode
import razerdp.basepopup.BasePopupWindow

/**
 * 统一管理所有回调
 */
class OrderDetailCallback(val activity: OrderDetailActivity, val callbackId: Int):Function1<Any?,Unit>{


    /**
     * Routes the argument by callbackId. Each branch uses an unchecked cast, so the caller must
     * pass the type that branch expects. For example, id 11 needs a List<AMapPointInfo>, and any
     * id not listed needs a View.
     */
    public override fun invoke(p1: Any?) {
        when(callbackId){
            0 -> {
                // Handles the trace list. Each entry with is_actual 1 is loaded through
                // jsonToPoint and drawn through case 3. An entry with is_actual 2 is loaded only
                // when way is also 2, and is drawn through case 25. A null list does nothing.
                val gps = p1 as List<TracePointInfo>?
                if (gps != null) {
                    for (item in gps) {
                        if (item.is_actual == 1) {
                            // jsonToPoint returns an observable, so the points arrive later
                            // through observe, tied to the activity's lifecycle.
                            activity.mViewModel.jsonToPoint(item.way, item.oss_url).observe(activity
                            ){
                                OrderDetailCallback(activity,3).invoke(it)
                            }
                        }
                        if (item.is_actual == 2 && item.way == 2) {
                            activity.mViewModel.jsonToPoint(item.way, item.oss_url)
                                .observe(activity
                                ){
                                    OrderDetailCallback(activity,25).invoke(it)
                                }

                        }
                    }
                }
            }
            // Renders the order detail. A null detail skips every detail-dependent step below. The
            // navigation-hiding block can still run, and the default origin and destination lists
            // are still built.
            1 -> {
                val orderDetail = p1 as OrderDetail?
                // 检查ViewModel是否已取消
                if ((activity.mViewModel as OrderViewModel).cancelled) {
                    // Returning here exits invoke entirely, so a cancelled view model leaves both
                    // the UI and the pinned request untouched.
                    return
                }

                // 获取上次更新的缓存状态
                val viewModel = activity.mViewModel
                // pinnedTime is non-null only when this exact object (reference equality) is the
                // current LiveData value and its timestamp is not older than the pinned request.
                // For example, pinnedRequest 100 and detailTimestamp 120 give 120. Timestamp 90,
                // or no pinned request, give null, which suppresses every one-time action below.
                val pinnedTime = if (viewModel.cancelled || orderDetail == null || orderDetail !== viewModel.detailLiveData.value) {
                    null
                } else {
                    val t = viewModel.detailTimestamp
                    val pinnedRequest = viewModel.detailLoadState.pinnedRequest
                    if (pinnedRequest == null || t < pinnedRequest) {
                        // 没有待处理的请求或请求已过期
                        null
                    } else {
                        t
                    }
                }

                // 订单起终点或者订单阶段发生了变化则需要重新规划路线
                var isRouteChange = false
                // orderRouteAdapter 为 lateinit，可能尚未初始化
                if (orderDetail != null && runCatching { activity.orderRouteAdapter }.isSuccess) {
                    // order_status may be null, so text may be null as well.
                    val status = orderDetail.order_status
                    val text = status?.order_status
                    var isStatusChange = false
                    // On the first detail, cachedText is still null, so isStatusChange stays
                    // false. Only a later change of status text, such as from one stage to
                    // another, counts as a change.
                    activity.cachedText?.let {
                        isStatusChange = it != text
                    }

                    // Caches the text even when it is null, so the next comparison is made against
                    // this update.
                    activity.cachedText = text
                    // Reaching this line means the runCatching probe succeeded. Reading a lateinit
                    // property before it is set throws, and runCatching turned that into a failure
                    // that skips the whole block.
                    val adapter = activity.orderRouteAdapter
                    val list = orderDetail.order_location

                    // 1. 更新所有点位坐标
                    val selectionState = adapter.selectionState
                    // Retrieve 1(START) and 2(TO) directly
                    val pointTypes = IntProgression.fromClosedRange(1, 2, 1)
                    // Collects the start point (type 1) and end point (type 2) in that order. The
                    // list must be complete before it replaces selectionState.routes.
                    val newRoutes = ArrayList<OrderTripCoordinates.Point>()
                    // Becomes true only when routes that existed before are dropped or replaced,
                    // and in that case routeMap is emptied as well.
                    var pointsChanged = false

                    val iterator: IntIterator = pointTypes.iterator()
                    while (iterator.hasNext()) {
                        val type = iterator.next()
                        // A missing start or end point aborts the loop. Routes are then set to
                        // null, and a previously known route counts as a change.
                        val coordinates = OrderTripCoordinates.findCoordinates(type, list)
                        if (coordinates != null) {
                            newRoutes.add(coordinates)
                        } else {
                            // 有点位找不到坐标时清空路线
                            if (selectionState.routes != null) {
                                pointsChanged = true
                                selectionState.routeMap = emptyMap()
                            }
                            newRoutes.clear()
                            selectionState.routes = null
                            break // 失败
                        }
                    }

                    // 如果所有点位都找到了，则更新 routes
                    if (newRoutes.size == pointTypes.count()) { // Check if loop finished without break
                        // Uses list equality. Routes going from null to a first set is not a
                        // change, and neither is the same two points arriving again. New
                        // coordinates for either point are a change.
                        if (selectionState.routes != null && selectionState.routes != newRoutes) {
                            pointsChanged = true
                            selectionState.routeMap = emptyMap()
                        }
                        selectionState.routes = newRoutes
                    }

                    // Either trigger resets the activity's route state. The same flag later lets a
                    // DRIVER_RECEIVED order re-plan without a pinned request.
                    isRouteChange = pointsChanged || isStatusChange
                    if (isRouteChange) {
                        activity.resetRouteState("详情中的起终点或订单阶段已变化")
                    }
                }

                // Starts from the activity's defaults. The status checks below may replace these
                // lists with the current location and the pickup or destination point.
                var originList = arrayListOf(activity.defaultFromLatLng.let {
                    NaviLatLng(it.latitude, it.longitude)
                })
                var destList = arrayListOf(activity.defaultToLatLng.let {
                    NaviLatLng(it.latitude, it.longitude)
                })
                // Passed to planRoute as its third argument. It is true only when the status
                // matched one of the two stage groups below.
                var orderPlanSuccess  = false
                
                // 检查是否有位置信息，没有则不显示地图组件并解除导航状态
                var haveOrderLocation = OrderTripCoordinates.hasBothLocations(orderDetail)
                // Leaving navigation mode without both locations hides every navigation view and
                // shows the back button again.
                if (!haveOrderLocation && activity.isNaviModeActive) {
                    activity.isNaviModeActive = false
                    activity.hideNaviView()
                    (activity.mBinding as ActivityOrderDetailBinding).naviLayout.gone()
                    (activity.mBinding as ActivityOrderDetailBinding).naviBottomLayout.gone()
                    (activity.mBinding as ActivityOrderDetailBinding).driveWayView.gone()
                    (activity.mBinding as ActivityOrderDetailBinding).ivBack.visible()
                }
                // Only this block updates the default coordinates, the navigation flag and the
                // stage-based field visibility.
                if (orderDetail != null) {

                        // Without both locations, the defaults keep their previous values.
                        orderDetail.order_location?.let {
                            if (!haveOrderLocation){
                                return@let
                            }
                            // If several items share a type, the last one wins for the defaults.
                            it.forEach { item->
                                if (item != null && item.type == 1) {
                                    activity.defaultFromLatLng = LatLng(item.latitude.toDouble() , item.longitude.toDouble())
                                }
                                if (item != null && item.type == 2) {
                                    activity.defaultToLatLng = LatLng(item.latitude.toDouble(), item.longitude.toDouble())
                                }
                            }
                        // A null order_status leaves navigation inactive. This runs
                        // even when haveOrderLocation is false, because the return@let above
                        // leaves only the let block.
                        activity.isNaviModeActive = orderDetail.order_status?.run{
                            // isNavi on the status decides the mode. The visibility block below
                            // then follows this flag.
                            isNavi()
                        } ?: false

                        // Also used below to skip route planning for completed orders.
                        val status = orderDetail.order_status?.order_status
                        val list = orderDetail.order_location
                        // While heading to pickup, the route runs from the device's current
                        // location to the first type-1 point. If there is no current location or
                        // no such point, the corresponding default list is kept.
                        if (status == OrderEnumStatus.DRIVER_RECEIVED.status ||
                            status == OrderEnumStatus.GOING_TO_PICKUP.status) {
                            OrderDetailActivity.getCurrentLocation()?.let {
                                originList = arrayListOf(NaviLatLng(it.latitude, it.longitude))
                            }
                            list?.firstOrNull { item -> item != null && item.type == 1 }?.let {
                                destList = arrayListOf(NaviLatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                            }
                            // 司机已接单/司机正在去接驾，走起点
                            orderPlanSuccess = true
                        } else if (status == OrderEnumStatus.ARRIVED_AT_PICKUP.status ||
                            status == OrderEnumStatus.GOING_TO_DESTINATION.status) {
                             // After pickup, the route runs from the current location to the first
                             // type-2 point.
                             OrderDetailActivity.getCurrentLocation()?.let {
                                originList = arrayListOf(NaviLatLng(it.latitude, it.longitude))
                            }
                            list?.firstOrNull { item -> item != null && item.type == 2 }?.let {
                                destList = arrayListOf(NaviLatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                            }
                            // 已到达上车点/去往目的地，走终点
                            orderPlanSuccess = true
                        }

                        // Plans once per satisfied pinned request. A route or status change also
                        // plans, but only in DRIVER_RECEIVED. A completed order never plans. For
                        // example, pinnedTime null, isRouteChange true and status GOING_TO_PICKUP
                        // give no planning.
                        if ((pinnedTime != null || (isRouteChange && status == OrderEnumStatus.DRIVER_RECEIVED.status)) &&
                            status != OrderEnumStatus.COMPLETED.status) {
                            activity.planRoute(originList, destList, orderPlanSuccess,
                                "orderInfoLiveData")
                        }

                        (activity.mBinding as ActivityOrderDetailBinding).naviLayout.visibility =
                            if (activity.isNaviModeActive) View.VISIBLE else View.GONE
                        (activity.mBinding as ActivityOrderDetailBinding).naviBottomLayout.visibility =
                            if (activity.isNaviModeActive) View.VISIBLE else View.GONE
                        (activity.mBinding as ActivityOrderDetailBinding).driveWayView.visibility =
                            if (activity.isNaviModeActive) View.VISIBLE else View.GONE
                        (activity.mBinding as ActivityOrderDetailBinding).ivBack.visibility =
                            if (activity.isNaviModeActive) View.GONE else View.VISIBLE

                        // Chooses which summary fields appear for the current stage.
                        // GOING_TO_DESTINATION hides the id, time and start row but leaves tvEnd
                        // as it was. Any other stage shows all four.
                        orderDetail.order_status?.let { orderStatus ->
                            val detailBinding = (activity.mBinding as ActivityOrderDetailBinding).layoutDetail
                            val stepStatus = orderStatus.order_status
                            if (stepStatus == OrderEnumStatus.GOING_TO_PICKUP.status) {
                                detailBinding.tvOrderId.gone()
                                detailBinding.tvTime.gone()
                                detailBinding.llStartLayout.visible()
                                detailBinding.tvEnd.gone()
                            } else if (stepStatus == OrderEnumStatus.ARRIVED_AT_PICKUP.status) {
                                detailBinding.tvOrderId.visible()
                                detailBinding.tvTime.visible()
                                detailBinding.llStartLayout.visible()
                                detailBinding.tvEnd.visible()
                            } else if (stepStatus == OrderEnumStatus.GOING_TO_DESTINATION.status) {
                                detailBinding.tvOrderId.gone()
                                detailBinding.tvTime.gone()
                                detailBinding.llStartLayout.gone()
                            } else {
                                detailBinding.tvOrderId.visible()
                                detailBinding.tvTime.visible()
                                detailBinding.llStartLayout.visible()
                                detailBinding.tvEnd.visible()
                            }
                        }
                    }
                }

                // layoutDetail is the in-progress panel and layoutDetailHis is the history panel.
                // Both are filled below, and runStatus picks which one is visible.
                val viewBinding = (activity.mBinding as ActivityOrderDetailBinding).layoutDetail
                val viewBindingHis = (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis
                if (orderDetail != null) {
                    orderDetail.order?.let { order ->
                        val decimal = BigDecimal(order.estimate_distance.toDouble() / 1000.0)
                        val setScale = decimal.setScale(0, RoundingMode.HALF_UP)
                        viewBindingHis.tvDistancePlan.text = "预计里程：${setScale}km"
                        val decimal1 = BigDecimal(orderDetail.actual_distance.toDouble() / 1000.0)
                        val setScale1 = decimal1.setScale(0, RoundingMode.HALF_UP)
                        viewBindingHis.tvDistanceAll.text = "实际里程：${setScale1}km"
                    }
                    // Shows only the last four characters of the masked phone, so "13800001234"
                    // shows "1234". A shorter value is shown whole, and a null value leaves the
                    // text unchanged.
                    orderDetail.order_passenger?.let { passenger ->
                        passenger.passenger_mask_real_phone?.let { phone ->
                            if (phone.length >= 4) {
                                viewBindingHis.mobile.text =
                                    phone.substring(phone.length - 4, phone.length)
                            } else {
                                viewBindingHis.mobile.text = phone
                            }
                        }
                    }
                    // Sets the settlement badge. A refund amount above zero takes priority.
                    // Otherwise a completed order whose settlement exec_status is 4 shows a badge
                    // by settle_status and payment_way. Any other combination leaves tvSettle as
                    // it was.
                    orderDetail.order?.let { order ->
                        if (order.refund_amount.toDouble() > 0){
                            (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.visible()
                            (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.text = "客服退款"
                            (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.setTextColor(ContextCompat.getColor(activity, com.valroren.common.R.color.color_EF0A30))
                            (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.background = ContextCompat.getDrawable(activity, R.drawable.shape_fff4f5_cor_20)
                        }else if (orderDetail.order_status?.order_status == OrderEnumStatus.COMPLETED.status &&
                            orderDetail.order_settlement?.exec_status == 4
                            ) {
                            // With settle_status 2, only the "leader" payment way gets a badge.
                            if (orderDetail.order_settlement?.settle_status == 2) {
                                if (orderDetail.order_settlement?.payment_way == "leader") {
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.visible()
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.text = "车队结算"
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.setTextColor(
                                        ContextCompat.getColor(
                                            activity,
                                            com.valroren.common.R.color.color_ff5c00
                                        )
                                    )
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.background =
                                        ContextCompat.getDrawable(activity, R.drawable.shape_ff5c00_cor_20)
                                }
                            } else if (orderDetail.order_settlement?.settle_status == 3) {
                                // With settle_status 3, a "leader" payment shows the
                                // fleet-settlement badge and any other payment way shows the
                                // wallet-credited badge.
                                if (orderDetail.order_settlement?.payment_way == "leader") {
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.visible()
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.text = "车队结算"
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.setTextColor(
                                        ContextCompat.getColor(
                                            activity,
                                            com.valroren.common.R.color.color_ff5c00
                                        )
                                    )
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.background =
                                        ContextCompat.getDrawable(activity, R.drawable.shape_ff5c00_cor_20)
                                } else {
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.visible()
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.text = "钱包已入账"
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.setTextColor(
                                        ContextCompat.getColor(
                                            activity,
                                            com.valroren.common.R.color.color_0ecb7c
                                        )
                                    )
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.tvSettle.background =
                                        ContextCompat.getDrawable(activity, R.drawable.shape_edfff4_cor_20)
                                }
                            }
                        }
                        orderDetail.order_status?.let { status ->
                            if (status.cancelStatus()) {
                                // Dims the history status text for cancelled orders. This branch
                                // only lowers the alpha.
                                viewBindingHis.orderStatus.alpha = 0.5f
                            }
                            // runStatus shows the in-progress panel and hides the history panel,
                            // or the reverse. The next order block repeats the same switch.
                            if (status.runStatus()) {
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetail.clDetail.visible()
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.clDetailHis.gone()
                            } else {
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.clDetailHis.visible()
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetail.clDetail.gone()
                            }
                            
                            // A completed order loads its full traces and status locations only
                            // once per satisfied pinned request, because the pin is cleared at the
                            // end of this case.
                            if (pinnedTime != null && status.order_status == OrderEnumStatus.COMPLETED.status) {
                                activity.mViewModel.getAllTrace(activity.orderId)
                                // Retrieve location data
                                activity.mViewModel.getOrderStatusLocation(activity.orderId)
                            }
                            viewBindingHis.orderStatus.text = status.statusToStr()
                        }

                        // use_time may be null, and the safe call then sets the text to null.
                        viewBindingHis.tvTime.text = order.use_time?.formatDateTime()
                        OrderDetailActivity.setOrderNumber(order, viewBindingHis.tvOrderId)
                        viewBindingHis.tvOrderMoney.setColorSizeText(
                            order.base_amount.formatAmount(), 26f,
                            R.string.money.getStringRes(), 12f,
                            com.valroren.common.R.color.color_font_dark.getColorRes()
                        )
                        orderDetail.order_location?.forEach { item ->
                            if (item != null && item.type == 1) {
                                viewBindingHis.tvStart.text = item.address
                            }
                            if (item != null && item.type == 2) {
                                viewBindingHis.tvEnd.text = item.address
                            }
                        }
                        // Null entries are filtered out first, and a missing location list is
                        // treated as empty.
                        if (OrderDetailActivity.isVipTrip(orderDetail.order_location?.filterNotNull() ?: emptyList())) {
                            viewBindingHis.ivVip.visible()
                        } else {
                            viewBindingHis.ivVip.gone()
                        }
                        // Clears the flight number and its icon first, so a view that showed one
                        // earlier does not keep it for a non-airport order.
                        viewBindingHis.tvFlightNumber.text = ""
                        viewBindingHis.tvFlightNumber.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                        // Shows the number only when it is non-empty and the category is airport
                        // pickup or drop-off.
                        if (!order.flight_number.isNullOrEmpty() &&
                            (order.category_code == CategoryEnum.AIRPORT_PICKUP.status ||
                            order.category_code == CategoryEnum.AIRPORT_DROPOFF.status)
                        ) {
                            viewBindingHis.tvFlightNumber.text = order.flight_number
                            viewBindingHis.tvFlightNumber.setCompoundDrawablesWithIntrinsicBounds(
                                getDrawableRes(R.mipmap.icon_air_small), null,
                                null, null
                            )
                        }
                    }
                    // Builds the remark line for the in-progress panel from up to two parts joined
                    // by a space. An example is "备注:x 举牌内容：y".
                    orderDetail.order?.let { order ->
                        val tips: MutableList<String> = mutableListOf()
                        // A blank remark adds no part.
                        orderDetail.order_remark?.let { remarkValue ->
                            if (remarkValue.isNotBlank()) tips.add("备注:${orderDetail.order_remark}")
                        }

                        orderDetail.order_status?.let { status ->
                            if (status.isShowPickupRemark() && order.from_type == 13) {
                                tips.add(
                                    if (order.pickup_card_need == 1)
                                        "举牌内容：${order.pickup_card_name}"
                                    else
                                        "乘客姓名：${order.pickup_card_name}"
                                )
                            }
                        }

                        // With no parts, the view is hidden and its text emptied, so a previous
                        // remark does not remain.
                        if (tips.isNotEmpty()) {
                            viewBinding.tvRemarks.visible()
                            viewBinding.tvRemarks.text = tips.joinToString(" ")
                        } else {
                            viewBinding.tvRemarks.gone()
                            viewBinding.tvRemarks.text = ""
                        }
                        // The signage marker needs pickup_card_need 1 and a stage where the pickup
                        // remark shows. It does not depend on from_type.
                        if (order.pickup_card_need == 1 && orderDetail.order_status != null && orderDetail.order_status?.isShowPickupRemark() == true) {
                            viewBinding.tvSingnage.visible()
                        } else {
                            viewBinding.tvSingnage.gone()
                        }
                        orderDetail.order_status?.let { status ->
                            if (pinnedTime != null && status.driverOn()) {
                                activity.mViewModel.driverOn().observe(activity
                                ){
                                    OrderDetailCallback(activity,2).invoke(it)
                                }
                            }
                            if (status.runStatus()) {
                                // Creates a trace only when order_track is an empty list. A null
                                // track gives isEmpty() == true as false, so no trace is created.
                                if (pinnedTime != null && orderDetail.order_track?.isEmpty() == true) {
                                    activity.mViewModel.createTrace(activity.orderId)
                                }
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetail.clDetail.visible()
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.clDetailHis.gone()
                            } else {
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetailHis.clDetailHis.visible()
                                (activity.mBinding as ActivityOrderDetailBinding).layoutDetail.clDetail.gone()
                            }

                            status.order_status?.let { orderStatus ->
                                if (pinnedTime != null && activity.orderType.isNotEmpty()) {
                                    activity.showLoading()
                                    (activity.mViewModel as OrderViewModel).orderRefresh(
                                        activity.orderId,
                                        orderStatus, activity.orderType
                                    )
                                }

                                // getStatus may return null for an unknown code. The button text,
                                // status text and icon are then left as they were.
                                OrderEnumStatus.Companion.getStatus(orderStatus)?.let {
                                    // Arriving at the destination with a satisfied pin opens the
                                    // finish screen and finishes this activity. The texts below
                                    // are still set, because nothing returns early.
                                    if (pinnedTime != null && it.status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status) {
                                        (activity.mBinding as ActivityOrderDetailBinding).layoutDetail.changeBtn.gone()
                                        OrderFinishActivity.start(
                                            activity,
                                            activity.orderId
                                        )
                                        activity.finish()
                                    }
                                    (activity.mBinding as ActivityOrderDetailBinding).layoutDetail.changeBtn.text =
                                        it.btnString
                                    viewBinding.orderStatus.text = it.msg
                                    viewBinding.orderStatus.setCompoundDrawablesWithIntrinsicBounds(
                                        ContextCompat.getDrawable(activity, it.resId), null, null,
                                        null
                                    )
                                }
                                // The in-progress panel shows the amount only in DRIVER_RECEIVED.
                                if (status.order_status == OrderEnumStatus.DRIVER_RECEIVED.status) {
                                    viewBinding.tvOrderMoney.visibility = View.VISIBLE
                                    viewBinding.tvOrderMoney.setColorSizeText(
                                        order.base_amount.formatAmount(), 26f,
                                        R.string.money.getStringRes(), 12f,
                                        com.valroren.common.R.color.color_font_dark.getColorRes()
                                    )
                                } else {
                                    viewBinding.tvOrderMoney.visibility = View.GONE
                                }
                            }
                        }

                        viewBinding.tvTime.text = order.use_time?.formatDateTime()
                        OrderDetailActivity.setOrderNumber(order, viewBinding.tvOrderId)
                        // As in the history panel, the last address of each type wins.
                        orderDetail.order_location?.forEach { item ->
                            if (item != null && item.type == 1) {
                                viewBinding.tvStart.text = item.address
                            }
                            if (item != null && item.type == 2) {
                                viewBinding.tvEnd.text = item.address
                            }
                        }
                        if(OrderDetailActivity.isVipTrip(orderDetail.order_location?.filterNotNull() ?: emptyList())){
                            viewBinding.ivVip.visible()
                        }else{
                            viewBinding.ivVip.gone()
                        }
                        viewBinding.tvFlightNumber.text = ""
                        viewBinding.tvFlightNumber.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, 0
                        )
                        if (!order.flight_number.isNullOrEmpty() &&
                            (order.category_code == CategoryEnum.AIRPORT_PICKUP.status ||
                            order.category_code == CategoryEnum.AIRPORT_DROPOFF.status)
                        ) {
                            viewBinding.tvFlightNumber.text = order.flight_number
                            viewBinding.tvFlightNumber.setCompoundDrawablesWithIntrinsicBounds(
                                getDrawableRes(R.mipmap.icon_air_small), null,
                                null, null
                            )
                        }
                    }
                }
                // 请求成功后更新已处理缓存
                with(activity.mViewModel) {
                    // Clears the pin only if it is still at or below the timestamp that was
                    // served. A detail served at 120 clears a pin of 100, while a pin raised to
                    // 150 in the meantime stays for a later detail.
                    pinnedTime?.let {
                        if (it >= (detailLoadState.pinnedRequest ?: 0L)){
                            detailLoadState.pinnedRequest = null
                        }
                    }
                }
                 Unit
            }
            // Only an explicit false stops here. Both null and true go on to load the user info.
            2 -> {
                val result = p1 as Boolean?
                if (result==false){
                    return
                }
                val callback = androidx.room.h(21)
                // Each emitted user info is handed to the callback object built on the previous
                // line.
                activity.mViewModel.userInfo().observe(activity
                ){
                    callback.invoke(it)
                }
            }
            3 -> {
                // Expects a non-null list. A null value makes this cast throw.
                val result = p1 as List<LatLng>
                val callback = androidx.work.impl.model.a_2(14, result, activity)
                (activity.mViewModel as OrderViewModel).optionSnatchLiveData.observe(activity) {
                    callback.invoke(it)
                }
                // Draws with mode 1, while case 25 draws the other trace kind with mode 0.
                activity.drawRoute(1, result)

            }
            4 -> {
                val result = p1 as View
                // The popup takes the current routeMode, and its listener is bound back to this
                // activity and popup.
                val voiceGuideDrawer = VoiceArrow(activity, activity.routeMode)
                voiceGuideDrawer.setContentView(R.layout.voice_arrow)
                voiceGuideDrawer.listener = OrderDetailVoiceModeListener(activity, voiceGuideDrawer)
                voiceGuideDrawer.setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                // Anchored relative to the voice button through GravityMode.RELATIVE_TO_ANCHOR.
                voiceGuideDrawer.showPopupWindow((activity.mBinding as ActivityOrderDetailBinding).lVoice)
                Unit
            }
            5 -> {
                val result = p1 as View
                OrderMsgDialog.Builder(activity).show2()
                Unit
            }
            6 -> {
                val result = p1 as View
                (activity.mViewModel as OrderViewModel).callDetailInfo(activity.orderId)
                Unit
            }
            7 -> {
                val result = p1 as View
                // The driver-transfer dialog uses bridge id 0 and the "drv" number-visibility
                // mode. Case 8 uses bridge id 1 and an empty mode.
                OrderTransferDialog.Builder(
                    activity,
                    OrderDetailBridge(activity,0)
                ).apply { updateNumberVisibility("drv") }.show2()
                Unit
            }
            8 -> {
                val result = p1 as View
                OrderTransferDialog.Builder(
                    activity,
                    OrderDetailBridge(activity,1)
                ).apply { updateNumberVisibility("") }.show2()
                Unit
            }
            9 -> {
                // A null user info ends handling here.
                val result = p1 as UserInfo?
                if (result == null) {
                    return
                }
                // 更新车牌信息
                LocationUtil.getInstance().isDriver = (result.driver_status != 1)
                // Without a navigator, neither the plate number nor the detail refresh happens.
                activity.navi?.let {
                    val carInfo = AMapCarInfo().apply {
                        carNumber = result.plate_no
                    }
                    LogUtil.log("导航车牌设置成功${result.plate_no}")
                    // Re-requests the order detail with true as the second argument.
                    activity.mViewModel.getDetail(activity.orderId, true)
                    it.carInfo = carInfo
                }
                Unit
            }
            10 -> {
                // The event's contents are not read. Its arrival alone triggers the refresh.
                val result = p1 as CheckPhoneEvent
                // 检查ViewModel是否已取消
                if ((activity.mViewModel as OrderViewModel).cancelled) {
                    return
                }
                activity.showLoading()
                (activity.mViewModel as OrderViewModel).orderRefresh(activity.orderId, OrderEnumStatus.ARRIVED_AT_PICKUP.status, OrderEnumStatus.GOING_TO_DESTINATION.status)
                Unit
            }
            11 -> {
                // Turns recorded points into a route and drops points that were standing still.
                val result = p1 as List<AMapPointInfo>?
                if (result != null) {
                    val points: MutableList<LatLng> = mutableListOf();
                    for ( (index,item) in result.withIndex()) {
                        // The first point is always kept. A later point is dropped only when both
                        // it and the raw previous point have speed 0 or less. For example, speeds
                        // 0,0,0,5 keep the points at indexes 0 and 3.
                        if(index==0){
                            points.add(LatLng(item.latitude,item.longitude))
                        }else if (!(index > 0 && result[index].speed <= 0f && result[index-1].speed <= 0f)) {
                            // 跳过连续静止的点
                            points.add(LatLng(item.latitude,item.longitude))
                        }
                    }
                    // Always uses mode 1, even when only the first point remains.
                    activity.drawRoute(1, points)
                }
                Unit
            }
            12 -> {
                val result = p1 as BaseResponse<Any?>?
                activity.dismissLoading()
                // The loading indicator is dismissed before this check, so a null response still
                // ends the spinner.
                if (result == null) {
                    return
                }
                // An order-cancel code resets the order state and shows a tip dialog. Both the
                // progress action and cancellation of that dialog lead to the exit steps in cases
                // 22 and 23.
                if (result.code == ERROR.CODE_ORDER_CANCEL.code) {
                    activity.resetOrderState()
                    MessageTipDialog.Builder(activity)
                        .setTitle(result.message)
                        .setErrorStyle()
                        .setMessage("")
                        .setConfirmText("")
                        .setImage(com.valroren.user.R.mipmap.ic_customer_cancel)
                        .setCancelText(activity.getResString(com.valroren.common.R.string.default_confirm))
                        .applyCancelStyle()
                        .collectProgress {
                            OrderDetailCallback(activity,22).invoke(it)
                        }
                        .setOnCancelListener {
                            OrderDetailCallback(activity,23).invoke(it)
                        }.create().show()
                } else if (result.code == ERROR.CODE_ORDER_REDIRECT.code) {
                    // A redirect code shows the cancelled-order dialog with the server message.
                    activity.showOrderCancelledDialog(result.message)
                } else if (result.isFailed()) {
                    TipsToast.show(result.message)
                } else {
                    // A response that is neither failed nor successful changes nothing.
                    if (result.isSuccess()) {
                        // Clearing orderType stops case 1 from sending the status refresh again,
                        // and the detail is then re-fetched.
                        activity.orderType = ""
                        activity.mViewModel.getDetail(activity.orderId, true)//重新刷行程
                    }
                }
                Unit
            }
            13 -> {
                // Handles a polling result. Only a failed redirect or cancel code changes the UI,
                // and every other outcome is just logged.
                val result = p1 as BaseResponse<Any?>?
                if (result == null) {
                    LogUtil.log("Polling;收到数据为空", tag = "dm")
                } else {
                    val code = result.code
                    LogUtil.log("收到轮询结果: code=${code}, isSuccess=${result.isSuccess()}", tag = "dm")
                    if (result.isFailed()){
                        if(code ==ERROR.CODE_ORDER_REDIRECT.code || code == ERROR.CODE_ORDER_CANCEL.code){
                            activity.showOrderCancelledDialog(result.message)
                        }
                    }
                }
                Unit
            }
            14 -> {
                val result = p1 as OrderDetail?
                if (result != null) {
                    // A null detail is ignored.
                    activity.showUpdateAddressReminder(result)
                }
                Unit
            }
            15 -> {
                val result = p1 as BaseResponse<OrderDetail>?

                if (!activity.isActive()) return
                if (result != null) {
                    // 失败处理
                    if(result.isFailed() && (result.code == ERROR.CODE_ORDER_REDIRECT.code || result.code == ERROR.CODE_ORDER_CANCEL.code)){
                        activity.showOrderCancelledDialog(result.message)
                    }else if (result.isSuccess()) {
                        val orderId = activity.orderId
                        val passenger =  result.data?.order_passenger
                        // Takes the last four characters. For example, "1234567" gives "4567". A
                        // number shorter than four characters makes this null, and the extra is
                        // then null.
                        val mobile = passenger?.passenger_mask_real_phone?.takeIf { it.length >= 4 }
                            ?.let { phone ->
                                phone.takeLast(4)
                            }
                        // The screen receives the order id under "id" and the last four digits
                        // under "model".
                        activity.startActivity(Intent(activity,OrderPhoneCheckActivity::class.java).also {
                            it.putExtra("id",orderId)
                            it.putExtra("model",mobile)
                            }
                        )
                    }else{
                        TipsToast.show(result.message)
                    }
                }
                Unit
            }
            16 -> {
                val result = p1 as OrderDetail?
                if (result == null) {
                    return
                }
                // from_type 4 dials the local number only. Other orders dial it prefixed with its
                // area code.
                val passenger = if (result.order?.from_type == 4) result.order_passenger?.passenger_local_phone.toString() else
                    "${result.order_passenger?.passenger_local_phone_area_code.toString()}${result.order_passenger?.passenger_local_phone.toString()}"
                // The dialog's call listener passes the chosen number to case 19.
                CallDialog.Builder(activity,passenger,result.orderer_phone).apply {
                    callListener={
                        OrderDetailCallback(this@OrderDetailCallback.activity,19).invoke(it)
                    }
                }.create().show()
                Unit
            }
            17 -> {
                val clicked = p1 as View
                // The argument is the clicked view and is not used.
                activity.confirmUpdateAddress("click")
                Unit
            }
            18 -> {
                val result = p1 as LocationEvent
                // Ignored unless a route plan is waiting on location. Once a current location
                // exists, both waiting flags are cleared and the next route plan runs.
                if (activity.locationNotReady) {
                    // 仍然在等待状态，检查定位是否已经就绪
                    OrderDetailActivity.getCurrentLocation()?.let {
                        LogUtil.log("定位已就绪，触发自动重算路线", tag = "dm")
                        activity.locationNotReady = false
                        activity.locationTipShown = false
                        activity.runNextRoutePlan()
                    }
                }
                Unit
            }
            19 -> {
                val content  = p1 as String
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:$content")
                activity.startActivity(intent)
                Unit
            }
            20 -> {
                // Dismisses the dialog, cancels polling, stops the recording service, clears this
                // order's uploaded-track flag and returns to the main screen. Case 21 does the
                // same.
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                activity.pollingJob?.cancel()
                activity.stopRecordingService()
                UserManager.clearTrackUploaded(activity.orderId)
                MainServiceProvider.toMain2(activity)
                Unit
            }
            21 -> {
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                activity.pollingJob?.cancel()
                activity.stopRecordingService()
                UserManager.clearTrackUploaded(activity.orderId)
                MainServiceProvider.toMain2(activity)
                Unit
            }
            22 -> {
                // Does the same as case 20 but leaves the polling job running. Case 23 behaves
                // identically.
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                activity.stopRecordingService()
                UserManager.clearTrackUploaded(activity.orderId)
                MainServiceProvider.toMain2(activity)
                Unit
            }
            23 -> {
                val dialog = p1 as Dialog?
                dialog?.dismiss()
                activity.stopRecordingService()
                UserManager.clearTrackUploaded(activity.orderId)
                MainServiceProvider.toMain2(activity)
                Unit
            }
            24 -> {
                val result = p1 as View
                // Toggles the route button only when a route map exists.
                if(activity.orderRouteAdapter.selectionState.hasRouteMap()){
                    if ((activity.mBinding as ActivityOrderDetailBinding).ivRoute.isVisible) {
                        (activity.mBinding as ActivityOrderDetailBinding).ivRoute.gone()
                    } else {
                        (activity.mBinding as ActivityOrderDetailBinding).ivRoute.visible()
                    }
                }
                Unit
            }
            25 -> {
                // Expects a non-null list, like case 3, and draws with mode 0.
                activity.drawRoute(0, p1 as List<LatLng>)
                Unit
            }
            26 -> {
                val result = p1 as View
                if(activity.orderRouteAdapter.selectionState.hasRouteMap()){
                    // The icon is chosen from the panel's visibility before the toggle. A visible
                    // panel gets the normal icon and is then hidden.
                    if ((activity.mBinding as ActivityOrderDetailBinding).layoutDetailRouteMore.clRouteMore.isVisible) {
                        (activity.mBinding as ActivityOrderDetailBinding).ivRoute.setImageResource(R.mipmap.img_route_normal_popup)
                    } else {
                        (activity.mBinding as ActivityOrderDetailBinding).ivRoute.setImageResource(R.mipmap.img_route_select_popup)
                    }
                    if ((activity.mBinding as ActivityOrderDetailBinding).layoutDetailRouteMore.clRouteMore.isVisible) {
                        (activity.mBinding as ActivityOrderDetailBinding).layoutDetailRouteMore.clRouteMore.gone()
                    } else {
                        (activity.mBinding as ActivityOrderDetailBinding).layoutDetailRouteMore.clRouteMore.visible()
                    }
                }
                Unit
            }
            27 -> {
                val result = p1 as View
                // Opens the order records and finishes this screen.
                MainServiceProvider.toOrderRecord2(activity)
                activity.finish()
                Unit
            }
            28 -> {
                val result = p1 as View
                // The argument is the clicked view and is not used.
                activity.zoomToRoutePoints()
                Unit
            }
             else -> {
                // Any id not matched above must be given a View, and it finishes the activity.
                val result = p1 as View
                activity.finish()
                 Unit
            }
        }
    }
}
