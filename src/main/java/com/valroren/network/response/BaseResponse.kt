/*
 * Wraps a payload with a status code; only code 200 counts as success, so the default 0 reads as
 * failed.
 */
package com.valroren.network.response

/**
 * 统一接口响应模型
 */
data class BaseResponse<out T>(
    val data: T?,
    val code: Int = 0,
    val message: String = ""
){
    // 是否成功
    val isSuccess: Boolean get() = code == 200

    // 是否失败
    val isFailed: Boolean get() = !isSuccess

    /**
     * JvmName avoids a clash with the property getter, which already compiles to isSuccess().
     */
    @JvmName("success")
    fun isSuccess() = isSuccess

    @JvmName("failed")
    fun isFailed() = isFailed

}
