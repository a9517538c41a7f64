/*
 * Wraps suspend network calls that return BaseResponse or AMapResponse in cold flows that run the
 * call on Dispatchers.IO with a 30-second timeout and turn responses marked failed into
 * ApiException. Any exception goes through ExceptionHandler to an optional (code, message)
 * callback. The loading callback gets true when collection starts and false when it ends, whatever
 * the outcome. The suspend helpers collect the flow and return its data field, or null after an
 * error. safeRequest gives the same error mapping with try/catch instead of a flow.
 */
package com.valroren.network.flow

import com.valroren.framework.log.LogUtil
import com.valroren.network.error.ApiException
import com.valroren.network.error.ExceptionHandler
import com.valroren.network.response.AMapResponse
import com.valroren.network.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 解析全局数据泛型 T，构建可用的 Flow 对象
 */
suspend fun <T> requestFlow(
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?,
    showLoading: ((Boolean) -> Unit)? = null
): T? {
    var responseData: T? = null
    // The flow emits at most once and emits nothing after a caught error, so responseData stays
    // null on failure or when the response is null.
    requestFlowResponse(errorBlock, requestCall, showLoading).collect {
        responseData = it?.data
    }
    return responseData
}

/**
 * Same as the three-argument version, with no loading callback.
 */
suspend fun <T> requestFlow(
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?
): T? = requestFlow(errorBlock, requestCall, null)

suspend fun <T> requestData(
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?
): T? = requestFlow(errorBlock, requestCall, null)

/**
 * Returns the flow without collecting it, so the request only runs when the caller collects.
 */
fun <T> requestAsFlow(
    errorBlock: ((code: Int, err: String) -> Unit)?,
    requestCall: suspend () -> BaseResponse<T>?
): Flow<BaseResponse<T>?> = requestFlowResponse(errorBlock, requestCall)

/**
 * 执行请求，失败时以 code + message 回调 onError 并返回 null
 */
suspend fun <T> safeRequest(onError: (BaseResponse<Any?>) -> Unit, block: suspend () -> T): T? {
    return try {
        block()
    } catch (e: Exception) {
        // Exceptions from block are logged and mapped, then wrapped in a BaseResponse with null
        // data so onError receives code and message, and the caller gets null.
        LogUtil.log(e)
        val ex = ExceptionHandler.handle(e)
        onError(BaseResponse(null, ex.errCode, ex.errMsg))
        null
    }
}

/**
 * 解析全局数据泛型 T，构建可用的 Flow 对象
 */
fun <T> requestFlowResponse(
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    requestCall: suspend () -> BaseResponse<T>?,
    showLoading: ((Boolean) -> Unit)? = null
): Flow<BaseResponse<T>?> {
    return flow {
        // If 30000 ms pass, withTimeout throws, and the flow ends with that exception instead of a
        // response.
        val response: BaseResponse<T>? = withTimeout(30000L) {
            requestCall()
        }

        // A null response is not treated as a failure; it is emitted as null and errorBlock is not
        // called.
        if (response != null && response.isFailed) {
            throw ApiException(response.code, response.message)
        }
        emit(response)
    }
        .flowOn(Dispatchers.IO)
        .onStart {
            // This sits after flowOn, so it runs in the collector's context, not on IO.
            showLoading?.invoke(true)
        }
        .catch {
            // Only upstream errors reach here: request, timeout or ApiException. Nothing is
            // emitted, so the flow then completes normally.
            it.printStackTrace()
            LogUtil.log(it)
            val e = ExceptionHandler.handle(it)
            errorBlock?.invoke(e.errCode, e.errMsg)
        }
        //无论结果如何都代表流程结束
        .onCompletion {
            // Runs after success, a caught error or cancellation, so it pairs with the true sent
            // at start.
            showLoading?.invoke(false)
        }
}

/**
 * 专用于处理自定义格式为AMapResponse的数据
 */
suspend fun <T> requestAMapFlow(
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    requestCall: suspend () -> AMapResponse<T>?,
    showLoading: ((Boolean) -> Unit)?
): T? {
    var responseData: T? = null
    requestAMapFlowResponse(
        errorBlock,
        requestCall,
        showLoading
    ).collect { responseData = it?.data }
    return responseData
}

/**
 * 专用于处理自定义格式为AMapResponse的数据
 */
fun <T> requestAMapFlowResponse(
    errorBlock: ((code: Int, err: String) -> Unit)? = null,
    requestCall: suspend () -> AMapResponse<T>?,
    showLoading: ((Boolean) -> Unit)?
): Flow<AMapResponse<T>?> {
    return flow {
        val response: AMapResponse<T>? =
            withTimeout(30000L) { requestCall() }
        if (response != null && response.isFailed) {
            // AMapResponse carries its failure in errcode/errmsg rather than code/message.
            throw ApiException(response.errcode, response.errmsg)
        }
        emit(response)
    }
        .flowOn(Dispatchers.IO)
        .onStart { showLoading?.invoke(true) }
        .catch {
            it.printStackTrace()
            LogUtil.log(it)
            val e = ExceptionHandler.handle(it)
            errorBlock?.invoke(e.errCode, e.errMsg)
        }
        //无论结果如何都代表流程结束
        .onCompletion { showLoading?.invoke(false) }
}
