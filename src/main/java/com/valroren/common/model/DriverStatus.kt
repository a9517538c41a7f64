/*
 * Pairs each driver state with a code and label; codes don't follow declaration order.
 */
package com.valroren.common.model

enum class DriverStatus(val code: Int, val msg: String) {
    DRIVER_NEW(3, "新司机"),
    DRIVER_IN(2, "审核中"),
    DRIVER_COMPLETED(1, "审核通过"),
    DRIVER_REJECT(4, "拒绝")
}
