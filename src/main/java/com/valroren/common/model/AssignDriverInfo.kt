package com.valroren.common.model

/**
 * vehicle, driver_location, order, drive_status and default_vehicle have no defaults and must be
 * passed, though each may be null.
 */
data class AssignDriverInfo(
    //司机ID
    var id: Int = 0,
    //司机姓名
    var name: String? = "",
    var phone: String? = "",
    //司机当前车辆
    var vehicle: Vehicle?,
    //司机当前位置
    var driver_location: OrderLocation?,
    //订单信息
    var order: Order?,
    //司机当前状态
    var drive_status: DriveStatus?,
    //司机可驾驶车辆渠道
    var vehicle_channel_types: List<String>? = listOf(),
    //是否为供应商临时司机，0：签约，1：临时
    var is_temp_driver: Int = 0,
    //是否禁派
    var disabled: Int = 0,

    //司机默认车辆
    var default_vehicle: Vehicle?,
    /**
     * 特殊用户标记
     * true为特殊用户，false为普通用户
     **/
    var is_whitelist: Boolean = false
)
