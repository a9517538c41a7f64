/*
 * A 45-second watchdog for one route request. It shows the failure dialog only if that request is
 * still in flight and the screen and order are still active.
 */
package com.valroren.main.ui.order

import kotlinx.coroutines.delay

private suspend fun OrderDetailActivity.runNextRoutePlanAfterDelay(
        request: OrderRoutePlanState.Request
    ) {
        delay(45_000)
        if (routePlanState.inFlightRequest?.revision != request.revision ||
            this@runNextRoutePlanAfterDelay.isFinishing ||
            this@runNextRoutePlanAfterDelay.isDestroyed
        ) return
        if (isReleased || mViewModel.cancelled) return
        isRouteTimeout = true
        // Marks the timeout and cancels the pending next-route job before the dialog appears.
        nextRouteJob?.cancel()
        locationNotReady = false
        showRouteFailDialog()
    }
