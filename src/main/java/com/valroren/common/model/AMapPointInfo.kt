package com.valroren.common.model

/**
 * 司机定位点（上传位置、订单实际轨迹）
 */
data class AMapPointInfo(
    var longitude: Double = 0.0,
    var latitude: Double = 0.0,
    var geo_type: String? = "",
    var location_time: String = "",
    var speed: Float = 0f,
    var direction: Float = 0f,
    var location_type: Int = 0,
    var height: Double = 0.0,
    var accuracy: Float = 0f,
    var city_name: String? = ""
)
