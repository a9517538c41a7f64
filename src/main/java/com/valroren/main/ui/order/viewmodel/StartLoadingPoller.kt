package com.valroren.main.ui.order.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Reloads the order detail every 5 seconds while the scope is active.
internal suspend fun CoroutineScope.startLoadingPoller(viewModel: OrderDetailV2ViewModel) {
    while (isActive) {
        // Loads before the first delay, so polling reloads immediately on start.
        viewModel.loadDetail(force = false)
        delay(5000L)
    }
}
