/*
 * Strict date parsing, its fixed cutoff, and the key used to spot duplicate orders.
 */
@file:JvmName("OrderRecordActivityKt")

package com.valroren.main.ui.order

import com.valroren.common.model.OrderDetail
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply {
    isLenient = false
}

val cutoffDate: Date = dateFormat.parse("2026-08-31 23:59:59")!!

/**
 * Returns the first non-blank of order id, order number and purchase order id, or null when all
 * are blank or missing.
 */
fun resolveOrderKey(orderDetail: OrderDetail): String? =
    orderDetail.order_status
        ?.order_id
        ?.takeIf { it.isNotBlank() }
        ?: orderDetail.order_number
        ?.takeIf { it.isNotBlank() }
        ?: orderDetail.purchase_order_id
            ?.takeIf { it.isNotBlank() }
