/*
 * Requests the current user's info from the API and returns the response unchanged to the caller.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.UserInfo
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

suspend fun OrderDetailV2ViewModel.refreshDriverLocationSwitchUser(): BaseResponse<UserInfo> =
    ApiManager.getApi().userInfo()
