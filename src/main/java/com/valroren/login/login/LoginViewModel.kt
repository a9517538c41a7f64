/*
 * Runs the login screen's network requests in viewModelScope coroutines, so they end with this
 * view model. Login results go to the shared driverInfoLiveData, while auth info and SMS sending
 * each return a fresh LiveData that is filled once its request ends. Request failures show as
 * toasts, except for the city list.
 */
package com.valroren.login.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valroren.common.R
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.CityList
import com.valroren.common.model.DriverInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getString
import com.valroren.network.error.ExceptionHandler
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.network.viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {
    /**
     * Shared by every login call, so observers see the latest attempt's result, which can be null
     * if requestFlow yields nothing.
     */
    val driverInfoLiveData = MutableLiveData<DriverInfo>()

    fun loadCityList() {
        viewModelScope.launch {
            // errors are ignored here
            val cityList = requestFlow<CityList>({ _, _ -> }, {
                ApiManager.getApi().cityList("1")
            })
            // A null result is skipped, so city info is saved only when the list arrives.
            cityList?.run { UserServiceProvider.getUserService().saveCityInfo(this) }
        }
    }

    fun getAuthInfo(): MutableLiveData<AuthInfo> {
        val authInfoLiveData = MutableLiveData<AuthInfo>()
        viewModelScope.launch {
            authInfoLiveData.value = requestFlow({ _, msg -> TipsToast.show(msg) }, {
                ApiManager.getApi().showAuthInfo()
            })
        }
        return authInfoLiveData
    }

    fun login(phone: String, code: String) {
        viewModelScope.launch {
            driverInfoLiveData.value = requestFlow({ _, msg -> TipsToast.show(msg) }, {
                ApiManager.getApi().login(phone, code)
            })
        }
    }

    fun smsSend(phone: String): LiveData<Boolean?> {
        val infoLiveData = MutableLiveData<Boolean?>()
        viewModelScope.launch { smsSend(phone, infoLiveData) }
        return infoLiveData
    }

    private suspend fun smsSend(phone: String, infoLiveData: MutableLiveData<Boolean?>) {
        val response = try {
            ApiManager.getApi().smsSend(phone, "login")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TipsToast.show(ExceptionHandler.handleException(e).errMsg)
            infoLiveData.value = false
            return
        }
        // With no response, success is null rather than false, so that case shows the sending
        // toast and posts null.
        val success = response?.isSuccess()
        if (success == false) {
            TipsToast.show(response?.message)
        } else {
            TipsToast.show(getString(R.string.code_sending))
        }
        infoLiveData.value = success
    }
}
