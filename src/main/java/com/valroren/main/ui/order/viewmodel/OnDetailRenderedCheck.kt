/*
 * Suspending step after the detail is shown, which stops at once when hasError() reports an error.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow

internal suspend fun OrderDetailV2ViewModel.onDetailRendered() {
    if (hasError()) return
    requestFlow {
    }
}
