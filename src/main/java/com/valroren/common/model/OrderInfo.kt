/*
 * Plain, non-Parcelable order reference; strings default to empty and from_type to zero.
 */
package com.valroren.common.model

data class OrderInfo(
    var order_number: String? = "",// 订单号
    var purchase_order_id: String? = "",// 预订单Id
    var from_type:Int = 0,
)
