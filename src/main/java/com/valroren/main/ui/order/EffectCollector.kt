/*
 * Hands every emitted view-model Effect to the activity's handleEffect, so the next effect is
 * handled only after that call returns.
 */
package com.valroren.main.ui.order

import com.valroren.main.ui.order.viewmodel.OrderDetailV2ViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val activity: OrderDetailV2Activity,
) : FlowCollector<OrderDetailV2ViewModel.Effect> {
    override suspend fun emit(value: OrderDetailV2ViewModel.Effect) = activity.handleEffect(value)
}
