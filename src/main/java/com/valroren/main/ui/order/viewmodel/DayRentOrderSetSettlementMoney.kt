/*
 * Submits the driver, company and platform settlement amounts for a day-rent order and publishes
 * whether the call succeeded.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valroren.framework.toast.TipsToast
import com.valroren.network.manager.ApiManager

suspend fun dayRentOrderSetSettlementMoney(orderId: String, driverMoney: String, companyMoney: String, platformMoney: String, infoLiveData: MutableLiveData<Boolean>) {
    ApiManager.getApi().dayRentOrderSetSettlementMoney(orderId, driverMoney, companyMoney, platformMoney)
        .also {
            // A null response posts null, not false, so no toast appears; only an explicit failure
            // shows the server message.
            infoLiveData.value = it?.isSuccess().also { isSuccess ->
                if (isSuccess == false) TipsToast.showTips(it?.message)
            }
        }
}
