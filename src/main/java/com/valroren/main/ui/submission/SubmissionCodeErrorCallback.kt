/*
 * Handles a failed report QR code request, either by clearing the shared LiveData or by showing
 * the message.
 */
package com.valroren.main.ui.submission

import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.ReportQrCodeInfo
import com.valroren.framework.toast.TipsToast
import com.valroren.network.callback.IApiErrorCallback

/**
 * 报备二维码请求错误处理：清空数据并提示错误信息
 */
class SubmissionCodeErrorCallback(
    private val liveData: MutableLiveData<ReportQrCodeInfo?>
) : IApiErrorCallback {

    /**
     * Observers receive null and must handle a missing code.
     */
    override fun onFailure(code: Int?, message: String?) {
        liveData.value = null
    }

    /**
     * Only shows the message; the LiveData keeps its value.
     */
    override fun onError(code: Int?, message: String?) {
        TipsToast.showTips(TipsToast.INSTANCE, message)
    }
}
