/*
 * Asks the API for an upload signature for a driver-trace JSON file. The result may be null.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OssInfo
import com.valroren.common.model.SceneEnum
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

/**
 * 获取上传签名。
 */
class UploadSignRequest {
    suspend operator fun invoke(): BaseResponse<OssInfo>? {
        val api = ApiManager.getApi()
        // The empty last argument is passed through unchanged.
        return api.signUploadSign(SceneEnum.DRIVER_TRACE.code, "json", "")
    }
}
