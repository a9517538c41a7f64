/*
 * Callback for the order phone check screen, where mode decides how the argument is read. Mode 0
 * treats it as a clicked view and closes the screen; any other mode treats it as a nullable
 * Boolean check result.
 */
package com.valroren.main.ui.order

import android.app.Activity
import android.view.View
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.event.CheckPhoneEvent

class OrderPhoneCheckAction(
    private val activity: OrderPhoneCheckActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val view = p1 as View
                activity.finish()
            }
            else -> {
                val result = p1 as Boolean?
                if (result == true) {
                    if (activity.intent.getBooleanExtra("order_phone_check_return_result", false)) {
                        activity.setResult(Activity.RESULT_OK)
                    } else {
                        val event = CheckPhoneEvent()
                        (ApplicationScopeViewModelProvider.a() as EventBusCore).g(event, CheckPhoneEvent::class.java.name)
                    }
                    activity.finish()
                }
            }
        }
    }
}
