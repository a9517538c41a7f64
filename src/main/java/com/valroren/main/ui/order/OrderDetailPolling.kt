package com.valroren.main.ui.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Refreshes the order on the main thread every 5 seconds while the scope is active.
internal suspend fun OrderDetailActivity.pollOrder(scope: CoroutineScope, orderId: String) {
    while (scope.isActive) {
        // A failed refresh is only logged, so polling continues; each 5 s wait starts after the
        // refresh finishes.
        try {
            withContext(Dispatchers.Main) { mViewModel.getDetailPoling(orderId) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        delay(5000)
    }
}
