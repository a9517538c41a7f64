/*
 * Pairs each error kind with a code and a user-facing message; ExceptionHandler builds
 * ApiExceptions from these and matches HTTP 401 to UNLOGIN by code.
 */
package com.valroren.network.error

enum class ERROR(val code: Int, val errMsg: String) {
    UNLOGIN(401, "登录已失效，请重新登录"),
    AUTH_SINGLE_LOGIN(402, "账号已在另一个设备登录"),
    AUTH_DRIVER_REJECT(403, "司机认证未通过"),
    CERTIFICATION_FAILED(405, "认证失败"),
    CODE_ORDER_CANCEL(4001, "订单已取消"),
    CODE_ORDER_REDIRECT(4002, "订单已改派"),
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORK_ERROR(1002, "网络连接错误，请稍后重试"),
    TIMEOUT_ERROR(1003, "网络连接超时"),
    SSL_ERROR(1004, "证书出错"),
    HTTP_ERROR(1005, "服务器错误")
}
