/*
 * Handles a callback result chosen by tag. Tag 1 confirms the matched-order dialog: it posts a
 * ready-refresh event when the order-ready screen is already shown, or else asks for location
 * permission. Tag 0 receives that Boolean permission result.
 */
package com.valroren.main.ui.order.viewmodel

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.event.ReadyRefreshEvent
import com.valroren.common.provider.MainServiceProvider
import com.valroren.main.utils.LocationUtil

class ActivityCallback1(
    val activity: FragmentActivity,
    val tag: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = when (tag) {
        0 -> {
            // Tag 0 needs a Boolean, and a false result leaves the user where they are.
            if (p1 as Boolean)
                MainServiceProvider.toOrderReady2(activity)
            Unit
        }
        else -> {
            (p1 as Dialog)
            // The activity is matched by its simple class name.
            if (activity.javaClass.simpleName == "OrderReadyActivity")
                (ApplicationScopeViewModelProvider.a() as EventBusCore).g(ReadyRefreshEvent(), ReadyRefreshEvent::class.java.name)
            else LocationUtil.instance.requestPermissions(activity, ActivityCallback1(activity, 0))
            Unit
        }
    }
}
