package com.valroren.network.response

/**
 *   列表数据
 */
data class ListResponse<T>(
    val data: List<T>?,
)
