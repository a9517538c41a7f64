/*
 * Turns a SubmissionCodeType into a QR code request through ApiManager, and wraps that request in
 * a LiveData for the page to observe.
 */
package com.valroren.main.ui.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valroren.common.model.ReportQrCodeInfo
import com.valroren.main.ui.invite.DriverInviteLiveDataSetter
import com.valroren.network.manager.ApiManager
import com.valroren.network.viewmodel.BaseViewModel

/**
 * 订单报备页面数据层，仅负责接口请求
 */
class OrderSubmissionViewModel : BaseViewModel() {

    /**
     * 请求对应类型的二维码数据
     */
    suspend fun requestSubmissionCode(type: SubmissionCodeType) =
        ApiManager.getApi().generateReportQrCode(type.apiValue)

    fun submissionCode(type: SubmissionCodeType): LiveData<ReportQrCodeInfo?> {
        val liveData = MutableLiveData<ReportQrCodeInfo?>()
        // Each call makes its own LiveData, which the error callback and the setter both write to;
        // the onFailure path publishes null.
        launchUIWithResult({ requestSubmissionCode(type) }, SubmissionCodeErrorCallback(liveData), DriverInviteLiveDataSetter(liveData, 1)::invoke)
        return liveData
    }

}
