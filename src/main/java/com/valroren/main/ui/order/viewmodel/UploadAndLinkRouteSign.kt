package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OssInfo
import com.valroren.common.model.SceneEnum
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse

// Requests an upload signature for a JSON route file in the given scene.
internal suspend fun uploadAndLinkRouteSign(scene: SceneEnum): BaseResponse<OssInfo> =
    ApiManager.getApi().signUploadSign(scene.code, "json", "")
