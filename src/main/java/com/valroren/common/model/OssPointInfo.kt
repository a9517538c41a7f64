/*
 * Route summary: total length, total time, coordinate list and optional path id.
 */
package com.valroren.common.model

import com.amap.api.navi.model.NaviLatLng

data class OssPointInfo(
    var allLength: Int = 0,
    var allTime: Int = 0,
    var list: List<NaviLatLng>? = emptyList(),
    var pathId: Long? = null,
)
