/*
 * Forwards a location report to the view model: kind 0 calls upMapInfo and any other kind calls
 * upDeviationRoute.
 */
package com.valroren.main.ui.order

class OrderDetailViewModelCallback(
    private val activity: OrderDetailActivity,
    private val kind: Int,
) : (Double?, Double?, String, String, Int) -> Unit {
    override fun invoke(
        latitude: Double?,
        longitude: Double?,
        orderId: String,
        `object`: String,
        orderStatus: Int,
    ) {
        when (kind) {
            // The arguments are reordered so orderStatus is passed first.
            0 -> activity.mViewModel.upMapInfo(orderStatus, latitude, longitude, orderId, `object`)
            else -> activity.mViewModel.upDeviationRoute(orderStatus, latitude, longitude, orderId, `object`)
        }
    }
}
