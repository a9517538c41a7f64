/*
 * Reacts to events for FloatingWindowService; the eventType fixed at construction decides which
 * event class the argument is cast to. Type 0 copies the driver's duty status into the service,
 * resets the order notify animation and the alert icon, and starts order polling when the driver
 * is on duty; any other type casts the argument to ClosedFloatingWindowServiceEvent.
 */
package com.valroren.main.alarm

import com.valroren.common.event.ClosedFloatingWindowServiceEvent
import com.valroren.common.event.DriverStatusChangedEvent

class FloatingWindowEventHandler(
    private val service: FloatingWindowService,
    private val eventType: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (eventType) {

            0 -> {
                // Throws ClassCastException if a handler built with type 0 is given any other
                // event object.
                val event = p1 as DriverStatusChangedEvent

                // Assigned first because the polling check below reads service.isOnDuty.
                service.isOnDuty = event.isOn
                service.animateOrderNotify(false)
                service.updateAlertIcon()

                // 仅在开启接单时开始订单轮询
                if (service.isOnDuty) {
                    service.startOrderPolling()
                }
            }

            else -> {
                val event = p1 as ClosedFloatingWindowServiceEvent
            }
        }
    }
}
