package com.valroren.main.ui.order.viewmodel

import com.valroren.framework.toast.TipsToast
import com.valroren.network.manager.ApiManager

/**
 * 请求网络校验订单手机号码
 * @param orderId String 订单id
 * @param phone String 手机号码
 */
internal suspend fun OrderViewModel.checkPhoneRequest(orderId: String, phone: String) {
    ApiManager.getApi().checkPhone(orderId, phone).let {
        if (it?.isSuccess() == false) TipsToast.show(it?.message)
        // The phone check result goes into surplusFeeLiveData; null means no response arrived.
        surplusFeeLiveData.value = it?.isSuccess()
    }
}
