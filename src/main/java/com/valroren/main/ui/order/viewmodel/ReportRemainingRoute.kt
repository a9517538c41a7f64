/*
 * Reports remaining route distance and time in viewModelScope without waiting; the caller gets no
 * result and the response is discarded.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.network.flow.requestFlow
import kotlinx.coroutines.launch

fun OrderDetailV2ViewModel.reportRemainingRoute(distance: Int, time: Int) {
    viewModelScope.launch {
        requestFlow {
            reportRemainingRouteRequest(distance, time)
        }
    }
}
