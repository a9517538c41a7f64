package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OssInfo
import com.valroren.common.model.SceneEnum
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

// Requests an upload signature for the driver trace JSON file.
internal suspend fun uploadModificationRouteSign(): BaseResponse<OssInfo> =
    ApiManager.getApi().signUploadSign(SceneEnum.DRIVER_TRACE.code, "json", "")
