/*
 * Sends a create-trace request for an order, ignoring the response.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager

suspend fun createTrace(orderId: String) {
    ApiManager.getApi().createTrace(orderId)
}
