/*
 * Asks the API to create a trace for this orderId.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager

internal suspend fun OrderDetailV2ViewModel.requestTraceCreation() = ApiManager.getApi().createTrace(orderId)
