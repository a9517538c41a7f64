/*
 * Loads one page of orders waiting to be taken and posts its list to waitListLiveData. On failure
 * it toasts the error and posts null.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.common.model.OrderDetail
import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.ListResponse
import kotlinx.coroutines.launch

/**
 * Page size is fixed at 20 and the third argument is always empty; only page varies.
 */
internal suspend fun getOrderWaitListData(page: Int) =
    ApiManager.getApi().getOrderWaitList(page, 20, "")

/**
 * 获得等待接单的列表
 */
fun OrderViewModel.getOrderWaitList(page: Int) {
    // viewModelScope cancels the request when the ViewModel is cleared.
    viewModelScope.launch {
        val response = requestFlow<ListResponse<OrderDetail>>({ _, errorMsg ->
            TipsToast.show(errorMsg)
            waitListLiveData.value = null
        }, { getOrderWaitListData(page) })
        // Posts only the data field, so a null response also posts null.
        waitListLiveData.value = response?.data
    }
}
