/*
 * Calls userInfo on the shared API client, suspending until it completes, and returns its wrapped
 * response unchanged.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.UserInfo
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun fetchUserInfo(): BaseResponse<UserInfo> = ApiManager.getApi().userInfo()
