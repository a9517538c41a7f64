/*
 * Starts the available-vehicle query in viewModelScope, so clearing the view model cancels it; the
 * suppressed unchecked cast lets the helper post into availableDriversLiveData.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valroren.common.model.AvailableVehicleInfo
import kotlinx.coroutines.launch

/** 调度室：按车牌关键字查询订单可派车辆，结果发往 availableDriversLiveData */
@Suppress("UNCHECKED_CAST")
fun OrderViewModel.alter(orderId: Int, plateNoKeyword: String) {
    viewModelScope.launch {
        availableForDispatchRequest(availableDriversLiveData as MutableLiveData<List<AvailableVehicleInfo>>, orderId, plateNoKeyword, null)
    }
}
