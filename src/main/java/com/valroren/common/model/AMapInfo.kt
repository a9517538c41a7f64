package com.valroren.common.model

/**
 * 高德猎鹰轨迹点上传参数
 */
data class AMapInfo(
    var key: String = "",
    var sid: Long = 0,
    var tid: Long = 0,
    var trid: Long = 0,
    var points: String = ""
)
