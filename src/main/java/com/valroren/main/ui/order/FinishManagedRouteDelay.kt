/*
 * Waits retryNumber × 1.5 s (retryNumber 2 gives 3000 ms) before the next route plan, unless the
 * revision has changed.
 */
package com.valroren.main.ui.order

import kotlinx.coroutines.delay

private suspend fun OrderDetailActivity.finishManagedRouteDelay(
        result: OrderRoutePlanState.Completion,
        revision: Long
    ) {
        delay(result.retryNumber * 1500L)
        if (routePlanState.revision == revision) runNextRoutePlan()
    }
