/*
 * Pairs each scene with a code string and a description; every code but the recording one starts
 * with "driver:", while ORDER_RECORDING uses a hyphenated code with no colon.
 */
package com.valroren.common.model

/**
 * 场景编码及说明
 */
enum class SceneEnum(val code: String, val msg: String) {
    //司机认证资料确认 证照认证
    DRIVE_CERT("driver:drive_cert", "驾驶证"),
    /**
     * Front and back of the ID card are separate scenes, each with its own code.
     */
    DRIVE_ID_HEAD("driver:id_card_pic_head", "司机身份证(正)"),
    DRIVE_ID_TAIL("driver:id_card_pic_tail", "司机身份证(反)"),
    RH_TRANSPORT_CERT("driver:rh_transport_cert", "网约车运输证"),
    RH_DRIVE_CERT("driver:rh_drive_cert", "网约车驾驶证"),

    //订单详情
    DRIVING_PERMIT("driver:driving_permit", "行驶证"),
    DRIVER_TRACE("driver:trace", "轨迹"),
    DEVIATION_ROUTE_PLANNING("driver:deviation_route_planning", "偏移后路线规划"),

    //上线认证
    DRIVER_ID_PERSON("driver:person_with_id_card_pic", "人证合一照片"),
    DRIVER_CAR_PERSON("driver:person_with_car_pic", "人车合一照片"),


    //订单录音
    ORDER_RECORDING("order-recording", "录音文件"),
}
