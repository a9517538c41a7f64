package com.valroren.network.response

// 响应结果
data class AMapResponse<T>(
    val data: T?,
    val errcode: Int = 10000,
    val errmsg: String = "",
    val errdetail: String = "",
) {

    // 是否成功
    val isSuccess: Boolean get() = errcode == 10000

    // 是否失败
    val isFailed: Boolean get() = !isSuccess

}
