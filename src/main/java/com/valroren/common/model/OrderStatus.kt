/*
 * Holds one order's status record and sorts its order_status string into groups such as in
 * progress, cancelled and finished, along with flags for navigation, audio and pickup remarks.
 * Every check compares order_status with OrderEnumStatus values by equality, so a null or unlisted
 * status makes each check false. statusToStr builds on the group checks to choose a short
 * localized label. Parcelize lets the record be passed in Android bundles and intents.
 */
package com.valroren.common.model

import android.os.Parcelable

import com.valroren.common.R
import com.valroren.framework.utils.resString

import kotlinx.parcelize.Parcelize

/*
 *
 *订单流转状态
 *
 */
@Parcelize
data class OrderStatus(
    var company_id: Int = 0,
    var created_at: String? = "",
    var id: Int = 0,
    var order_id: String? = "",
    var order_status: String? = "",
    var order_status_name: String? = "",
    var purchase_order_id: String? = "",
    var purchase_order_status: String? = "",
    var updated_at: String? = "",
    var vendor_order_id: String? = ""
) : Parcelable {


    /**
     * True only on the two moving legs, heading to pickup or heading to the destination.
     */
    fun isNavi() = order_status == OrderEnumStatus.GOING_TO_PICKUP.status || order_status == OrderEnumStatus.GOING_TO_DESTINATION.status
    /**
     * Covers the leg to the destination and arrival there, but no pickup state.
     */
    fun isAudio() = order_status == OrderEnumStatus.GOING_TO_DESTINATION.status || order_status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status

    /**
     * True from driver receipt through arrival at pickup, before the trip to the destination
     * starts.
     */
    fun isShowPickupRemark() =
        order_status == OrderEnumStatus.DRIVER_RECEIVED.status || order_status == OrderEnumStatus.GOING_TO_PICKUP.status || order_status == OrderEnumStatus.ARRIVED_AT_PICKUP.status

    /** 订单进行中（调度、接单、行程中） */
    fun runStatus() = (order_status == OrderEnumStatus.GOING_TO_PICKUP.status ||
            order_status == OrderEnumStatus.ARRIVED_AT_PICKUP.status ||
            order_status == OrderEnumStatus.GOING_TO_DESTINATION.status ||
            order_status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status ||
            order_status == OrderEnumStatus.DISPATCHING.status ||
            order_status == OrderEnumStatus.DISPATCHED.status ||
            order_status == OrderEnumStatus.DRIVER_RECEIVED.status)

    /** 司机已接单-被司机接单之后 */
    fun driverOn() = order_status == OrderEnumStatus.GOING_TO_PICKUP.status ||
            order_status == OrderEnumStatus.ARRIVED_AT_PICKUP.status ||
            order_status == OrderEnumStatus.GOING_TO_DESTINATION.status

    fun cancelStatus() = (order_status == OrderEnumStatus.CANCELLED.status ||
            order_status == OrderEnumStatus.SYSTEM_CANCELLED.status ||
            order_status == OrderEnumStatus.CHANNEL_CANCELLED.status)

    fun finishStatus() = (order_status == OrderEnumStatus.COMPLETED.status ||
            order_status == OrderEnumStatus.REFUNDED.status)

    /** 获取订单状态，及简写名称, */
    fun statusToStr(): String {
        // The first matching group wins, checked as run, then cancel, then finish; a status equal
        // to REFUNDED.status fails the first two and gets the finish label, and any unlisted
        // status gets an empty string.
        return when {
            runStatus() -> resString(R.string.order_status_run)
            cancelStatus() -> resString(R.string.order_status_cancel)
            finishStatus() -> resString(R.string.order_status_finish)
            else -> ""
        }
    }


}
