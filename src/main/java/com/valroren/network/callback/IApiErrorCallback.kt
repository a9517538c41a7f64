/*
 * Error sink with one required method; unlogin defaults to onError, while failure and warning are
 * ignored unless overridden.
 */
package com.valroren.network.callback

/**
 * 接口错误回调
 */
interface IApiErrorCallback {

    fun onError(code: Int?, msg: String?)

    /** 未登录，默认按普通错误处理 */
    fun onUnLogin(code: Int?, msg: String?) = onError(code, msg)

    fun onFailure(code: Int?, msg: String?) {}

    fun onWarning(code: Int?, msg: String?) {}
}
