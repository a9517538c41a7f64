package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.DispatchConflictInfo
import com.valroren.framework.toast.TipsToast
import com.valroren.network.manager.ApiManager

/**
 * 请求网络检查订单派单冲突
 * @param orderId String 订单id
 * @param driverId String 司机id
 * @param vehicleId String 车辆id
 * @param infoLiveData MutableLiveData<DispatchConflictInfo>
 */
internal suspend fun checkDispatchConflictRequest(orderId: String, driverId: String, vehicleId: String, infoLiveData: MutableLiveData<DispatchConflictInfo?>) {
    ApiManager.getApi().checkDispatchConflict(orderId, driverId, vehicleId).let {
        if (it != null && it.isSuccess()) {
            // A successful response without data still posts an empty DispatchConflictInfo, so
            // null here only means failure.
            infoLiveData.value = it.data ?: DispatchConflictInfo()
        } else {
            TipsToast.show(it?.message)
            infoLiveData.value = null
        }
    }
}
