/*
 * Pairs each type key string with a Chinese description of that category.
 */
package com.valroren.common.model

enum class VehicleType(val type: String, val msg: String) {
    VEHICLE_BRAND("vehicle_brand", "车辆品牌信息"),
    VEHICLE_COLOR("vehicle_color", "车辆颜色信息")
}
