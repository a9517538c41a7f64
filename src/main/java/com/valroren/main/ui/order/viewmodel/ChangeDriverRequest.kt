package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.valroren.framework.toast.TipsToast
import com.valroren.network.manager.ApiManager

/**
 * 请求网络给订单修改派单司机
 * @param orderId String 订单id
 * @param driverId String 司机id
 * @param vehicleId String 车辆id
 * @param infoLiveData MutableLiveData<Boolean>
 */
internal suspend fun changeDriverRequest(orderId: String, driverId: String, vehicleId: String, infoLiveData: MutableLiveData<Boolean?>) {
    ApiManager.getApi().changeDriver(orderId, driverId, vehicleId).let {
        // A null response shows no toast and posts null, so observers can tell it apart from an
        // explicit false.
        if (it?.isSuccess() == false) TipsToast.show(it?.message)
        infoLiveData.value = it?.isSuccess()
    }
}
