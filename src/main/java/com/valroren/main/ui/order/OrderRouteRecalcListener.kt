/*
 * Handles the route planning dialog for either the order detail screen or the V2 map session.
 * Confirming recreates the screen; the detail branch first releases navigation and clears the
 * cached detail. Declining may retry route planning.
 */
package com.valroren.main.ui.order

import android.content.DialogInterface

class OrderRouteRecalcListener(
    private val confirmed: Boolean,
    private val target: Any,
    private val routeId: Long,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as OrderDetailActivity
                if (confirmed) {
                    activity.releaseNavi()
                    activity.mViewModel.detailLiveData.value = null
                    activity.recreate()
                } else {
                    val planState = activity.routePlanState
                    // Retry only while routeId still matches the plan revision, a request is
                    // pending and none is in flight. This keeps a stale dialog or an active
                    // request from starting a second plan. Retry counting restarts from zero.
                    if (routeId == planState.revision && planState.pendingRequest != null && planState.inFlightRequest == null) {
                        planState.retryCount = 0
                        planState.exhausted = false
                        activity.runNextRoutePlan()
                    }
                }
            }
            else -> {
                val session = target as OrderDetailV2MapSession
                if (confirmed) {
                    session.activity.recreate()
                } else {
                    val planState = session.planState
                    // Same guard and reset as the detail branch, applied to the session's plan
                    // state.
                    if (routeId == planState.revision && planState.pendingRequest != null && planState.inFlightRequest == null) {
                        planState.retryCount = 0
                        planState.exhausted = false
                        session.planNextRoute()
                    }
                }
            }
        }
    }
}
