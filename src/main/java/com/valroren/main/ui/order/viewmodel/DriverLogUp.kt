/*
 * Sends a driver log-up request of the given type, ignoring errors and result.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

suspend fun driverLogUp(type: String) {
    requestFlow({ _, _ -> }) { ApiManager.getApi().driverLogUp(type) }
}
