/*
 * Callback for the order success screen, where mode is fixed at construction. Mode 0 opens a call
 * dialog for the passenger, 1 and 2 send a SnatchRefreshEvent and close the screen, 3 requests
 * call details, and any other mode dials a number.
 */
package com.valroren.main.ui.order

import android.content.Intent
import android.net.Uri
import android.view.View
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.dialog.CallDialog
import com.valroren.common.event.SnatchRefreshEvent
import com.valroren.common.model.OrderDetail
import com.valroren.common.provider.MainServiceProvider

class OrderSuccessAction(
    private val activity: OrderSuccessActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val orderDetail = p1 as OrderDetail?
                val content = if (orderDetail != null && orderDetail.order != null && orderDetail.order?.from_type == 4) {
                    orderDetail.order_passenger?.passenger_local_phone.toString()
                } else {
                    orderDetail?.order_passenger?.passenger_local_phone_area_code + orderDetail?.order_passenger?.passenger_local_phone
                }
                // The dialog's listener is a new instance in mode 4, which reaches the else branch
                // with the chosen number.
                val builder = CallDialog.Builder(activity, content, "")
                // Dial the selected number
                builder.callListener = OrderSuccessAction(activity, 4)
                builder.create().show()
            }
            1 -> {
                val view = p1 as View
                (ApplicationScopeViewModelProvider.a() as EventBusCore).g(SnatchRefreshEvent(), SnatchRefreshEvent::class.java.name)
                activity.finish()
            }
            2 -> {
                val view = p1 as View
                (ApplicationScopeViewModelProvider.a() as EventBusCore).g(SnatchRefreshEvent(), SnatchRefreshEvent::class.java.name)
                // Mode 2 differs from mode 1 only by opening the order ready screen before
                // finishing.
                MainServiceProvider.toOrderReady2(activity)
                activity.finish()
            }
            3 -> {
                val view = p1 as View
                // If no order detail is loaded yet, the click does nothing.
                if (activity.orderDetail != null) {
                    activity.mViewModel.callDetailInfo(
                        activity.orderDetail?.order_status?.order_id!!
                    )
                }
            }
            else -> {
                val phone = p1 as String
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                activity.startActivity(intent)
            }
        }
    }
}
