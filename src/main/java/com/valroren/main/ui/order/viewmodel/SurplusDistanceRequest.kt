/*
 * Calls the remaining-distance API directly, without requestFlow, and returns its result, or null
 * once cancelled is set.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager

internal suspend fun OrderViewModel.surplusDistanceRequest(
    orderId: String,
    remainingDistance: Int,
    remainingTime: Int
) = if (cancelled) null else
    ApiManager.getApi().upOrderSurplusDistance(
        orderId, remainingDistance, remainingTime
    )
