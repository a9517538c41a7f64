/*
 * Switches the driver status on and posts the success flag, or null for a null response.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valroren.network.manager.ApiManager

suspend fun driverOn(infoLiveData: MutableLiveData<Boolean>) {
    ApiManager.getApi().driverStatusOn()
        .also {
            infoLiveData.value = it?.isSuccess()
        }
}
