/*
 * Wraps user-account API calls for a screen: driver status, profile lookup, logout, account
 * removal, SMS code and phone change. Each call runs through BaseViewModel's launchUI or
 * launchUIWithResult. Most methods create a new LiveData per call and return it, so each caller
 * observes only its own request; userInfo instead publishes into the shared userInfoLiveData
 * field. Results are tri-state: true on success, false when the server reports failure, and null
 * when the launch error lambda runs or no response arrives.
 */
package com.valroren.user.info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valroren.common.R
import com.valroren.common.model.UserInfo
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getStringFromResource
import com.valroren.network.callback.IApiErrorCallback
import com.valroren.network.error.ERROR
import com.valroren.network.manager.ApiManager
import com.valroren.network.viewmodel.BaseViewModel

class UserViewModel: BaseViewModel() {

    /**
     * Written only by userInfo(): it is set to the response on success and to null in onError,
     * while onFailure leaves the previous value in place.
     */
    val userInfoLiveData = MutableLiveData<UserInfo?>()


    /**
     * @param isOn 当前是否已开启司机身份
     * true 则关闭；false 则开启
     */
    fun driverStatusChange(isOn: Boolean): MutableLiveData<Boolean?> {
        val infoLiveData = MutableLiveData<Boolean?>()
        // The error lambda ignores its first argument and publishes null, so observers can tell
        // this path apart from a server-reported false.
        launchUI({ _, message ->
            TipsToast.b(TipsToast.a, message)
            infoLiveData.value = null
        }) {
            // isOn is the current state, so the request flips it: isOn = false calls
            // driverStatusOn, and isOn = true calls driverStatusOff.
            val response = if (!isOn)
                ApiManager.getApi().driverStatusOn()
            else
                ApiManager.getApi().driverStatusOff("")
            // This is null when response is null, and that null is then published rather than
            // false.
            val success = response?.isSuccess()
            if (success == false) {
                TipsToast.b(TipsToast.a, response?.message)
            }
            infoLiveData.value = success
        }
        return infoLiveData
    }

    /**
     * 跳转前检查用户信息
     */
    fun checkUserInfoBeforeNavigate(onPassed: ()->Unit) {
        // Navigation proceeds on success, and also from onError unless its code equals
        // ERROR.CERTIFICATION_FAILED. onFailure never calls onPassed, so in that case the caller
        // only gets the message handed to TipsToast.b.
        launchUIWithResult(
            api = {
                ApiManager.getApi().userInfo()
            },
            error = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    TipsToast.b(TipsToast.a, message)
                    // 认证失败时不继续跳转
                    if (code != ERROR.CERTIFICATION_FAILED.code)
                        onPassed.invoke()
                }

                override fun onFailure(code: Int?, message: String?) {
                    TipsToast.b(TipsToast.a, message)
                }
            },
            success = {
                onPassed.invoke()
            }
        )
    }

    fun userInfo() {
        // The success value is cast to UserInfo? before being published, so observers of
        // userInfoLiveData must accept null.
        launchUIWithResult(
            api = {
                ApiManager.getApi().userInfo()
            },
            error = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    TipsToast.b(TipsToast.a, message)
                    TipsToast.b(TipsToast.a, message)
                    userInfoLiveData.value = null
                }

                override fun onFailure(code: Int?, message: String?) {
                    TipsToast.b(TipsToast.a, message)
                }
            },
            success = {
                userInfoLiveData.value = it as UserInfo?
            }
        )
    }

    /**
     * 退出登录
     */
    fun logOut(): MutableLiveData<Boolean?> {
        val infoLiveData = MutableLiveData<Boolean?>()
        launchUI({ _, message ->
            TipsToast.b(TipsToast.a, message)
            infoLiveData.value = null
        }) {
            // run makes the nullable response the receiver, so this?.isSuccess() yields null when
            // no response came back, and that null is published.
            ApiManager.getApi().logOut().run {
                val success = this?.isSuccess()
                if (success == false) {
                    TipsToast.b(TipsToast.a, this?.message)
                }
                infoLiveData.value = success
            }
        }
        return infoLiveData
    }

    /**
     * 注销账号
     */
    fun logOff(): MutableLiveData<Boolean?> {
        val infoLiveData = MutableLiveData<Boolean?>()
        launchUI({ _, message ->
            TipsToast.b(TipsToast.a, message)
            infoLiveData.value = null
        }) {
            ApiManager.getApi().logOff().run {
                val success = this?.isSuccess()
                if (success == false) {
                    TipsToast.b(TipsToast.a, this?.message)
                }
                infoLiveData.value = success
            }
        }
        return infoLiveData
    }

    /**
     * 发送验证码
     */
    fun smsSend(phone: String): LiveData<Boolean?> {
        val infoLiveData = MutableLiveData<Boolean?>()
        launchUI({ _, message ->
            TipsToast.b(TipsToast.a, message)
            infoLiveData.value = null
        }) {
            // "upPhone" is sent as the second argument alongside the number.
            ApiManager.getApi().smsSend(phone,"upPhone").run {
                val success = this?.isSuccess()
                // The else branch also runs when success is null, so a missing response still
                // passes the code_sending string to TipsToast.b while publishing null.
                if (success == false){
                    TipsToast.b(TipsToast.a, this?.message)
                } else {
                    TipsToast.b(TipsToast.a,getStringFromResource(R.string.code_sending))
                }
                infoLiveData.value = success
            }
        }
        return infoLiveData
    }

    /**
     * 修改登录手机号
     */
    fun changePhone(phoneOld: String, phoneNew: String, code: String): MutableLiveData<Boolean?> {
        val changeLiveData = MutableLiveData<Boolean?>()
        launchUI({ _, message ->
            TipsToast.b(TipsToast.a, message)
            changeLiveData.value = null
        }) {
            // This follows the same tri-state pattern as logOut, so observers must handle null
            // separately from false.
            ApiManager.getApi().savePhone(phoneOld, phoneNew, code).run {
                val success = this?.isSuccess()
                if (success == false) {
                    TipsToast.b(TipsToast.a, this?.message)
                }
                changeLiveData.value = success
            }
        }
        return changeLiveData
    }

}
