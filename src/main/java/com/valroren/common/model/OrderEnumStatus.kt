/*
 * Maps each order status string to its display text and icon. The trip steps also carry a button
 * label and the status to move to next, chaining DRIVER_RECEIVED through the pickup and
 * destination steps to COMPLETED. A status's nexStatus can be passed to getStatus to get the
 * following entry.
 */
package com.valroren.common.model

import com.valroren.common.R

/**
 * 订单状态
 */
enum class OrderEnumStatus(
    val status: String,// 订单状态
    val msg: String,// 中文说明
    val resId:Int,// 图标
    val btnString: String = "",// 按钮文字
    val nexStatus: String = "",// 按钮下一步状态
) {
    //待接单
    WAITING_FOR_ORDER("WAITING_FOR_ORDER", "待接单",R.mipmap.ic_order_wait),
    //已接单
    ORDER_RECEIVED("ORDER_RECEIVED", "已接单",R.mipmap.ic_order_wait),
    //等待出发接乘客
    DRIVER_RECEIVED("DRIVER_RECEIVED", "等待出发接乘客",R.mipmap.ic_order_wait, btnString = "滑动去接乘客", nexStatus = "GOING_TO_PICKUP"),
    //前往乘客起点
    GOING_TO_PICKUP("GOING_TO_PICKUP", "前往乘客起点",R.mipmap.ic_order_go, btnString = "到达乘客起点", nexStatus = "ARRIVED_AT_PICKUP"),
    //到达乘客起点
    ARRIVED_AT_PICKUP("ARRIVED_AT_PICKUP", "到达乘客起点",R.mipmap.ic_order_end, btnString = "接到乘客", nexStatus = "GOING_TO_DESTINATION"),
    //前往乘客终点
    GOING_TO_DESTINATION("GOING_TO_DESTINATION", "前往乘客终点",R.mipmap.ic_order_go, btnString = "到达乘客终点", nexStatus = "ARRIVED_AT_DESTINATION"),
    //已到达乘客目的地
    ARRIVED_AT_DESTINATION("ARRIVED_AT_DESTINATION", "已到达乘客目的地",R.mipmap.ic_order_end, btnString = "", nexStatus = "COMPLETED"),
    //改派中
    DISPATCHING("DISPATCHING", "改派中",R.mipmap.ic_order_wait),
    //已改派
    DISPATCHED("DISPATCHED", "已改派",R.mipmap.ic_order_wait),
    //已取消
    CANCELLED("CANCELLED", "已取消",R.mipmap.ic_order_wait),
    //客服取消
    SYSTEM_CANCELLED("SYSTEM_CANCELLED", "客服取消",R.mipmap.ic_order_wait),
    //渠道方取消
    CHANNEL_CANCELLED("CHANNEL_CANCELLED", "渠道方取消",R.mipmap.ic_order_wait),
    //已退款
    REFUNDED("REFUNDED", "已退款",R.mipmap.ic_order_wait),
    //已完成
    COMPLETED("COMPLETED", "已完成",R.mipmap.ic_order_wait),
    /**
     * The semicolon ends the entry list and is required before the companion object can be
     * declared.
     */
    ;

    companion object {
        /**
         * Compares the whole string, case-sensitive, against each status, so "GOING_TO_PICKUP"
         * returns GOING_TO_PICKUP, while "going_to_pickup" or an unknown value returns null.
         */
        fun getStatus(status: String): OrderEnumStatus? {
            return entries.find { it.status == status }
        }
    }
}
