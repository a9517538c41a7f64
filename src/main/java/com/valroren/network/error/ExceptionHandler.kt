/*
 * Turns any throwable into an ApiException so callers deal with one type; handle is an alias of
 * handleException.
 */
package com.valroren.network.error

import com.google.gson.JsonParseException
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONException
import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * 把异常统一映射为错误码 + 提示
 */
object ExceptionHandler {

    /**
     * The first matching branch wins. An ApiException passes through unchanged, and an HTTP 500
     * becomes code 500 with the HTTP_ERROR message. An unmatched exception keeps its own message
     * under the UNKNOWN code, or gets the UNKNOWN message if it has none.
     */
    fun handleException(e: Throwable): ApiException = when (e) {
        is ApiException -> e
        is HttpException -> if (e.code() == ERROR.UNLOGIN.code) ApiException(ERROR.UNLOGIN, e) else ApiException(e.code(), ERROR.HTTP_ERROR.errMsg, e)
        is JsonParseException, is JSONException, is ParseException -> ApiException(ERROR.PARSE_ERROR, e)
        is ConnectException, is UnknownHostException -> ApiException(ERROR.NETWORK_ERROR, e)
        is SocketTimeoutException, is InterruptedIOException, is TimeoutCancellationException -> ApiException(ERROR.TIMEOUT_ERROR, e)
        is SSLException -> ApiException(ERROR.SSL_ERROR, e)
        else -> ApiException(ERROR.UNKNOWN.code, e.message ?: ERROR.UNKNOWN.errMsg, e)
    }

    fun handle(e: Throwable): ApiException = handleException(e)
}
