/*
 * Loads one page of orders waiting for assignment into waitListLiveData; errors are toasted and
 * clear the list.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

/** 待分配列表 */
suspend fun OrderViewModel.assignListRequest(page: Int, search: String, type: Int) {
    val response = requestFlow(
        { _, message ->
            TipsToast.showTips(message)
            waitListLiveData.value = null
        },
        {
            // Page size is fixed at 20 rather than passed in.
            ApiManager.getApi().assignList(page, 20, search, type)
        }
    )
    waitListLiveData.value = response?.data
}
