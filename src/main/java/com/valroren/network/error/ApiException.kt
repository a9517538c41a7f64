/*
 * Carries a numeric code and a message; the secondary constructor copies both from an ERROR entry.
 */
package com.valroren.network.error

/**
 * 接口返回的失败（code + message），也是 ExceptionHandler 映射后的结果
 */
class ApiException(val errCode: Int, val errMsg: String, cause: Throwable? = null) : Exception(errMsg, cause) {

    constructor(error: ERROR, cause: Throwable? = null) : this(error.code, error.errMsg, cause)
}
