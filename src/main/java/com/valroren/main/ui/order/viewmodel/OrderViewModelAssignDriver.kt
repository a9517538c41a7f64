/*
 * Asks the API to assign a driver and vehicle to an order, then posts the outcome to the caller's
 * LiveData.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valroren.framework.toast.TipsToast
import com.valroren.network.manager.ApiManager

/** 分配司机 / 车辆 */
suspend fun OrderViewModel.assignDriverRequest(
    orderId: String,
    driverId: String,
    vehicleId: String,
    infoLiveData: MutableLiveData<Boolean>
) {
    val response = ApiManager.getApi().assignDriver(orderId, driverId, vehicleId)
    val success = response?.isSuccess()
    // A null response makes success null, so no toast is shown and null is posted.
    if (success == false) {
        TipsToast.showTips(response?.message)
    }
    infoLiveData.value = success
}
