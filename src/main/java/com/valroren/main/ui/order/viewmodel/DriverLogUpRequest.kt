/*
 * Sends the driver log-up request through the shared API client, always passing the fixed argument
 * "5".
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun driverLogUpRequest(): BaseResponse<*> {
    return ApiManager.getApi().driverLogUp("5")
}
