/*
 * Parcelable settlement record for an order: payment way, two integer status codes, and the money
 * split among driver, company and platform.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSettlement(
    var payment_way: String? = "",
    var settle_status: Int = 0,
    var exec_status: Int = 0,
    var driver_money: Double = 0.0,
    var company_money: Double = 0.0,
    var platform_money: Double = 0.0
) : Parcelable
