/*
 * Fetches one page of the snatch list, 20 items per page, filtered by city, fixed code, category,
 * sort type and scene, then publishes its data to allTraceLiveData.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.launch

/**
 * 抢单列表
 */
fun OrderViewModel.getSnatchList(page: Int, cityId: Int, fixedCode: String,
                                 categoryCode: String, sortType: String, scene: String) {
    viewModelScope.launch {
        val response = requestFlow({ _, errorMsg ->
            TipsToast.show(errorMsg)
            // On error, observers receive null instead of the previous list, after the message is
            // shown.
            allTraceLiveData.value = null
        }, { ApiManager.getApi().getSnatchList(page, 20, cityId, fixedCode, categoryCode, sortType, scene) })
        allTraceLiveData.value = response?.data
    }
}
