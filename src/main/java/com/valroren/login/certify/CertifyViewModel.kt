/*
 * Backs a certification screen by loading and saving the user's auth info, listing vehicle brands
 * page by page and uploading files. An upload takes two calls in order: signUploadSign yields an
 * OssInfo, and uploadFile sends the file to that OssInfo's signed URL. Results reach the UI
 * through LiveData, either the shared fields here or a fresh one returned per call, and request
 * errors appear as toasts.
 */
package com.valroren.login.certify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.BrandInfo
import com.valroren.common.model.OssInfo
import com.valroren.framework.toast.TipsToast
import com.valroren.network.callback.IApiErrorCallback
import com.valroren.network.error.ERROR
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.network.viewmodel.BaseViewModel
import com.valroren.network.upload.SignUrlUpload
import java.io.File
import kotlinx.coroutines.launch

class CertifyViewModel : BaseViewModel() {
    val authInfoLiveData = MutableLiveData<AuthInfo>()
    val vehicleBrandLiveData = MutableLiveData<List<BrandInfo>?>()

    /**
     * The LiveData is returned at once and filled when the request finishes, so each caller
     * observes only its own signing result.
     */
    fun signUploadSign(
        scene: String,
        extension: String?
    ): MutableLiveData<OssInfo> {
        val ossInfoLiveData = MutableLiveData<OssInfo>()
        viewModelScope.launch {
            requestFlow<OssInfo>(
                { _, msg ->
                    TipsToast.showTips(msg)
                },
                { ApiManager.getApi().signUploadSign(scene, extension ?: "", "") }
            ).let {
                ossInfoLiveData.setValue(it)
            }
        }
        return ossInfoLiveData
    }

    /**
     * Needs the OssInfo from signUploadSign, because the file goes to its sign_url with the
     * content type from its option.
     */
    fun uploadFile(ossInfo: OssInfo, file: File, onResult: (Boolean, Int, String) -> Unit) {
        SignUrlUpload().uploadFile(ossInfo.sign_url, file.absolutePath, ossInfo.option?.`Content-Type` ?: "", onResult)
    }

    fun showAuthInfo() {
        viewModelScope.launch {
            requestFlow<AuthInfo>(
                { _, msg ->
                    TipsToast.showTips(msg)
                },
                { ApiManager.getApi().showAuthInfo() }
            ).let {
                authInfoLiveData.setValue(it)
            }
        }
    }

    /**
     * Always asks for 20 brands per page; type and name are passed through unchanged.
     */
    fun getVehicleBrand(page: Int, type: String, name: String) {
        launchUIWithResult(
            {
                ApiManager.getApi().getVehicleBrand(
                    page,
                    20,
                    type,
                    name
                )
            },
            // On error the brand list is cleared so observers can react
            object : IApiErrorCallback {
                override fun onError(code: Int?, error: String?) {
                    TipsToast.showTips(error)
                    TipsToast.showTips(error)
                    vehicleBrandLiveData.setValue(null)
                }

                override fun onWarning(code: Int?, error: String?) {
                    TipsToast.showTips(error)
                }
            },
            androidx.room.c(this, 7) as (Any?) -> Unit
        )
    }

    /**
     * Callers may pass their own LiveData to keep one observer across several saves; otherwise a
     * new one is created.
     */
    fun saveAuth(
        authInfo: AuthInfo,
        infoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    ): MutableLiveData<Boolean> {
        launchUI({ _, msg -> TipsToast.showTips(msg) }) {
            val response = ApiManager.getApi().saveAuth(authInfo)
            // On this code the user is sent to the login route and infoLiveData is left unset.
            if (response != null && response.code == ERROR.AUTH_SINGLE_LOGIN.code) {//账号已在另一个设备登录
                TipsToast.showTips(response.message)
                ARouter.getInstance().build("/login/activity/login").navigation()//跳转到登录界面
            } else {
                // A null response gives null here, so observers can receive null, while the toast
                // shows only for an explicit false.
                val success = response?.isSuccess()
                if (success == false) {
                    TipsToast.showTips(response?.message)
                }
                infoLiveData.setValue(success)
            }
        }
        return infoLiveData
    }
}
