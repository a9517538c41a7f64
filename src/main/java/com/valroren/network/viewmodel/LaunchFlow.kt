/*
 * Runs requestFlow in viewModelScope and hands its result to successBlock. Along the way, the
 * UNLOGIN error code is routed to onUnLogin and all other codes to onError.
 */
package com.valroren.network.viewmodel

import androidx.lifecycle.viewModelScope
import com.valroren.network.callback.IApiErrorCallback
import com.valroren.network.error.ERROR
import com.valroren.network.flow.requestFlow
import com.valroren.network.response.BaseResponse
import kotlinx.coroutines.launch

internal fun BaseViewModel.launchFlow(
    requestCall: suspend () -> BaseResponse<Any>?,
    showLoading: ((requestFlag: Boolean) -> Unit)?,
    successBlock: (data: Any?) -> Unit,
    errorCall: IApiErrorCallback?
) {
    viewModelScope.launch {
        val resData = requestFlow({ errCode, errMessage ->
            if (errCode == ERROR.UNLOGIN.code) {
                errorCall?.onUnLogin(errCode, errMessage)
            } else {
                errorCall?.onError(errCode, errMessage)
            }
        }, requestCall, showLoading)
        // Nothing here checks for an error, so successBlock runs with whatever requestFlow
        // returns.
        successBlock.invoke(resData)
    }
}
