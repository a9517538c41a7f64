/*
 * Fetches copyable order info and passes the whole response to the given LiveData, without
 * checking whether it succeeded.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.CopyOrderInfo
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

internal suspend fun copyOrderInfoRequest(orderId: Int, copyType: Int, infoLiveData: MutableLiveData<BaseResponse<CopyOrderInfo>>) {
    ApiManager.getApi().copyOrderInfo(orderId, copyType).let(infoLiveData::setValue)
}
