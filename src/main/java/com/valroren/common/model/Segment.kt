package com.valroren.common.model

/**
 * 路段信息
 */
data class Segment(
    var description: String? = "",
    var isArriveWayPoint: Boolean = false,
    var stepIconType: Int = 0
)
