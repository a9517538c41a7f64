package com.valroren.main.ui.order

import kotlinx.coroutines.delay

/**
 * Shows a 3s, 2s, 1s countdown, one second apart, then confirms the address update.
 */
internal suspend fun OrderDetailActivity.showUpdateAddressCountdown() {
    var remaining = 3
    while (remaining > 0) {
        logDebug("countdown remaining=$remaining")
        mBinding.tvUpCountdown.text = "${remaining}s"
        delay(1000)
        remaining--
    }
    // This is not reached if the coroutine is cancelled during a delay.
    confirmUpdateAddress("countdown")
}
