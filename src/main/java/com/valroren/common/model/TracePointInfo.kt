/*
 * Describes one trace point; only longitude and latitude must be given, the rest default.
 */
package com.valroren.common.model

data class TracePointInfo(
    val way: Int = 0,
    val is_actual: Int = 0,
    val oss_url: String = "",
    val order_status: String = "",
    val longitude: Double,
    val latitude: Double
)
