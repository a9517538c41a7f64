/*
 * Shows the order-ended dialog for each non-null message unless the activity is finishing or one
 * is already showing.
 */
package com.valroren.main.ui.order

import kotlinx.coroutines.flow.FlowCollector

internal class OrderEndedCollector(
    private val activity: OrderDetailV2Activity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val endedMsg = value ?: return
        if (!activity.isFinishing && activity.endedDialog?.isShowing != true) activity.showOrderEnded(endedMsg)
    }
}
