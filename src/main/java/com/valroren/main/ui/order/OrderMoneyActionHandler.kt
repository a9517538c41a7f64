/*
 * Handles the order money screen's actions, picked by an integer fixed at construction. Actions 0
 * to 2 navigate away and finish the screen, action 3 shows a call dialog, action 4 fills the route
 * and distance fields from an order, and any other value opens the phone dialer. Action 3 wires
 * the dialog back to a new handler with action 5, so a call request lands in the dialer branch.
 */
package com.valroren.main.ui.order

import android.content.Intent
import android.net.Uri
import com.valroren.common.dialog.CallDialog
import com.valroren.common.model.OrderDetail
import com.valroren.framework.ext.startActivity
import com.valroren.main.ui.home.MainActivity
import java.math.BigDecimal
import java.math.RoundingMode

class OrderMoneyActionHandler(
    private val activity: OrderMoneyActivity,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (action) {
            0 -> {
                val it = input as android.view.View
                // Actions 0 and 1 both return to MainActivity and finish, so this screen leaves
                // the back stack.
                activity.startActivity(MainActivity::class.java)
                activity.finish()
            }

            1 -> {
                val it = input as android.view.View
                activity.startActivity(MainActivity::class.java)
                activity.finish()
            }

            2 -> {
                val it = input as android.view.View
                activity.startActivity(OrderReadyActivity::class.java)
                activity.finish()
            }

            3 -> {
                val it = input as android.view.View
                val phone = "01012345678"
                CallDialog.Builder(activity, phone, "").apply {
                    callListener = OrderMoneyActionHandler(this@OrderMoneyActionHandler.activity, 5)
                    create().show()
                }
            }

            4 -> {
                val it = input as OrderDetail?
                if (it != null) {
                    // Locations of type 1 fill the start text and type 2 the end text; if several
                    // share a type, the last one wins.
                    it.order_location?.forEach { addr ->
                        if (addr?.type == 1) {
                            activity.mBinding.tvStart.text = addr.address
                        }
                        if (addr?.type == 2) {
                            activity.mBinding.tvEnd.text = addr.address
                        }
                    }
                    it.order?.let { order ->
                        activity.mBinding.tvOrderId.text = order.order_number
                        // Each distance is divided by 1000, rounded half up to a whole number and
                        // labeled km; a value of 2.5 after division shows as 3km.
                        activity.mBinding.tvDistancePlan.text =
                            BigDecimal(order.estimate_distance / 1000)
                                .setScale(0, RoundingMode.HALF_UP)
                                .toString() + "km"
                        activity.mBinding.tvDistanceAll.text =
                            BigDecimal((it.actual_distance / 1000).toDouble())
                                .setScale(0, RoundingMode.HALF_UP)
                                .toString() + "km"
                    }
                }
            }

            else -> {
                val phone = input as String
                // Uses the dial action, so the dialer opens prefilled with a fixed number and the
                // user still places the call.
                val intent = Intent("android.intent.action.DIAL").apply {
                    data = Uri.parse("tel:01012345678")
                }
                activity.startActivity(intent)
            }
        }
    }
}
