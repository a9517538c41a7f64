package com.valroren.common.model

/**
 * Only default_vehicle has no default value, so every construction must pass it, even as null.
 */
data class AvailableVehicleInfo(
    var vehicle_id: Int = 0,
    var plate_no: String? = "",//车牌号
    var owner: String? = "",//车主
    var vehicle_mode_id: Int = 0,//车型ID
    var brand_name: String? = "",//车型品牌
    var serie_name: String? = "",//车系
    var use_type_name: String? = "",//使用类型
    var vehicle_channel_types: List<String>? = emptyList(),//车辆渠道类型
    var vehicle_color: String? = "",//车身颜色
    var driver_id: Int = 0,//司机ID
    var driver_name: String? = "",//司机名称
    var driver_phone: String? = "",//司机电话
    var default_vehicle: Vehicle?,//车辆信息

)
