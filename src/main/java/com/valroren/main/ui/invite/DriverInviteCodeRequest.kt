/*
 * Suspending call that fetches the driver invite code and returns the server's BaseResponse
 * unchanged.
 */
package com.valroren.main.ui.invite

import com.valroren.common.model.DriverInviteInfo
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

suspend fun requestDriverInviteCode(): BaseResponse<DriverInviteInfo> {
    return ApiManager.getApi().driverInviteCode()
}
