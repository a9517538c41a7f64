/*
 * Lets other queued coroutine work run once, then starts the next route plan.
 */
package com.valroren.main.ui.order

import kotlinx.coroutines.yield

private suspend fun OrderDetailActivity.finishManagedRouteYield(
    ) {
        yield()
        runNextRoutePlan()
    }
