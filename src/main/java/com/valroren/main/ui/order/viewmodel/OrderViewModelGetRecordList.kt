/*
 * Fetches one page of order history, 20 items per page, and publishes its data to
 * waitListLiveData, showing the error message on failure.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.launch

/**
 * 历史记录
 */
fun OrderViewModel.getRecordList(page: Int) {
    viewModelScope.launch {
        val response = requestFlow({ _, errorMsg ->
            TipsToast.show(errorMsg)
            waitListLiveData.value = null
        }, { ApiManager.getApi().getOrderRecordList(page, 20) })
        // A null response also publishes null here.
        waitListLiveData.value = response?.data
    }
}
