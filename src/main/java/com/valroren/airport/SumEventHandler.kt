/*
 * Routes event-bus values to SumApplication by a kind fixed at construction. Kind 0 runs the
 * delayed startup batch, and any other kind adds and awaits another InitMapTask on a first start.
 */
package com.valroren.airport

import com.valroren.airport.task.InitMapTask
import com.valroren.common.event.EnvironmentChangedEvent
import com.valroren.common.event.InitialSDKEvent
import com.valroren.common.provider.UserServiceProvider

//事件处理
class SumEventHandler(
    private val application: SumApplication,
    private val kind: Int,
) : (Any) -> Unit {

    /**
     * A value of the other event type throws ClassCastException, so kind must match the event it
     * was registered for.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> onInitialSDKEvent(value as InitialSDKEvent)
            else -> onEnvironmentChangedEvent(value as EnvironmentChangedEvent)
        }
    }

    private fun onInitialSDKEvent(event: InitialSDKEvent) {
        application.initDelayedTasks()
    }

    private fun onEnvironmentChangedEvent(event: EnvironmentChangedEvent) {
        if (UserServiceProvider.getUserService().firstStart == true) {
            application.taskDispatcher!!.apply {
                addTask(InitMapTask())
                start()
            }
            application.taskDispatcher!!.await()
        }
    }

}
