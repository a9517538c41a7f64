/*
 * Requests user info and, unless the view model reports an error, sets lineLiveData to its
 * plate_no, or to an empty string when that is null.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.UserInfo
import com.valroren.network.flow.requestData

internal suspend fun OrderDetailV2ViewModel.loadPlateNo() {
    val info = requestData<UserInfo> { fetchUserInfo() }
    if (!hasError()) {
        lineLiveData.value = info?.plate_no.orEmpty()
    }
}
