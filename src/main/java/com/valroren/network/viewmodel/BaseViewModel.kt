/*
 * Runs request blocks in viewModelScope on the main dispatcher and turns any thrown exception into
 * a code and message for a callback, using ExceptionHandler. launchUI goes through safeApiCall.
 * launchUIWithResult goes through safeApiCallWithResult, which also moves the request to IO, adds
 * a timeout and checks for failed responses. Both helpers return null on failure.
 */
package com.valroren.network.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valroren.framework.log.LogUtil
import com.valroren.network.callback.IApiErrorCallback
import com.valroren.network.error.ApiException
import com.valroren.network.error.ERROR
import com.valroren.network.error.ExceptionHandler
import com.valroren.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

open class BaseViewModel : ViewModel() {

    fun launchUI(
        callback: ((code: Int?, msg: String?) -> Unit),
        responseBlock: suspend () -> Unit
    ) {
        // Because this uses the main dispatcher, responseBlock and the callback both start on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            safeApiCall(
                { code, msg ->
                    callback.invoke(code, msg)
                }, responseBlock
            )
        }
    }

    /**
     * 失败时以响应（code + message）回调 errorBlock
     */
    @JvmName("launchUIOnResponse")
    fun launchUI(
        errorBlock: (BaseResponse<Any?>) -> Unit,
        responseBlock: suspend () -> Unit
    ) = launchUI({ code, msg -> errorBlock(BaseResponse(null, code ?: ERROR.UNKNOWN.code, msg ?: "")) }, responseBlock)

    fun launchUIWithResult(
        api: suspend () -> BaseResponse<Any>?,
        error: IApiErrorCallback?,
        success: (data: Any?) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            val result = safeApiCallWithResult(error, responseBlock = api)
            // This runs even when the call failed or returned no response, so success must
            // accept null data.
            success.invoke(result)
        }
    }

    suspend fun <T> safeApiCall(
        errorBlock: suspend (code: Int?, msg: String?) -> Unit,
        block: suspend () -> T
    ): T? {
        return try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.logError(e)
            val exception = ExceptionHandler.handleException(e)
            errorBlock.invoke(exception.errCode, exception.errMsg)
            // A block that returns null gives the same result, so the result alone cannot tell
            // success from failure.
            null
        }
    }

    /**
     * 处理HTTP的结果，保证结果一致
     */
    suspend fun safeApiCallWithResult(
        callback: IApiErrorCallback?,
        responseBlock: suspend () -> BaseResponse<Any>?
    ): Any? {
        return try {
            // This is declared outside withContext so the lambda can assign it. As a captured var
            // it cannot be smart-cast, so later reads need !!.
            var response: BaseResponse<Any>? = null
            withContext(Dispatchers.IO) {
                // 30 * 1000L is 30000 ms. Running past it throws, and the catch below reports the
                // timeout like any other error.
                withTimeout(30 * 1000L) {
                    response = responseBlock()
                }
            }

            if (response == null) return null
            // Throwing here sends a failed response through the same catch, so its code and
            // message reach the callback just as network errors do.
            if (response!!.isFailed()) {
                throw ApiException(response!!.code, response!!.message)
            }
            response!!.data
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.logError(e)
            val exception = ExceptionHandler.handleException(e)

            // Only the UNLOGIN code goes to onUnLogin. With a null callback the error is logged
            // but not reported.
            if (ERROR.UNLOGIN.code == exception.errCode)
                callback?.onUnLogin(exception.errCode, exception.errMsg)
            else
                callback?.onError(exception.errCode, exception.errMsg)
            null
        }
    }
}
