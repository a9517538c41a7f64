/*
 * Adapts a two-argument callback for the order detail screen. Kinds 0 and 1 show both arguments
 * joined as a toast; any other kind treats them as a route id and a navigation path for a manual
 * route switch.
 */
package com.valroren.main.ui.order

import com.amap.api.navi.model.AMapNaviPath
import com.valroren.framework.log.LogUtil

class OrderDetailBridge(
    private val activity: OrderDetailActivity,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> activity.showToast(first.toString() + second.toString())
            1 -> activity.showToast(first.toString() + second.toString())
            else -> {
                // Both casts accept null, so a null id or path is stored and passed on unchanged.
                val routeId = first as Int?
                val naviPath = second as AMapNaviPath?
                val routeAdapter = activity.orderRouteAdapter
                // While the selection's route map is empty, the chosen route is ignored and
                // nothing is stored.
                if (routeAdapter.selectionState.hasRouteMap()) {
                    activity.manualRoutePath = naviPath
                    activity.manualRouteId = routeId
                    LogUtil.debug("adapter选择的路线：${activity.manualRoutePath?.pathid}")
                    activity.changeRoute(naviPath, activity.mViewModel.captureModificationBatch(activity.orderId), activity.manualRouteId)
                }
            }
        }
    }
}
