/*
 * Re-fetches the order detail and hands it to the screen as a Dial effect, with request errors
 * routed through ActionErrorHandler.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.main.ui.order.viewmodel.OrderDetailV2ViewModel.Effect
import com.valroren.network.flow.requestFlow
import kotlinx.coroutines.launch

fun OrderDetailV2ViewModel.queryPassengerPhone() {
    viewModelScope.launch {
        val response = requestFlow(
            errorBlock = ActionErrorHandler(this@queryPassengerPhone)
        ) { queryDetailForAction() } ?: return@launch
        // Even with a response, nothing is sent once the view model reports an error; trySend
        // never suspends, so a full channel simply leaves the effect unsent.
        if (hasError()) return@launch
        val detail = response
        effectChannel.trySend(Effect.Dial(detail))
    }
}
