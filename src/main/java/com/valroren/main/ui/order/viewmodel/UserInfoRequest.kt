/*
 * Loads the user info once and publishes it to the given LiveData.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.UserInfo
import com.valroren.network.manager.ApiManager

/**
 * 获取用户信息。
 */
class UserInfoRequest(
    private val userInfoLiveData: MutableLiveData<UserInfo?>,
) {
    suspend operator fun invoke() {
        val response = ApiManager.getApi().userInfo()
        // A null response or null data publishes null. setting value requires the main thread.
        userInfoLiveData.value = response?.data
    }
}
