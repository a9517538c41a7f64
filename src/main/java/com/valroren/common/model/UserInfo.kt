/*
 * Holds account, order, daily income and nested terminal and app details in one mutable record
 * that Android can pass between components through a Parcel.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties, so
 * TerminalInfo and AppVersionInfo must themselves be parcelable types for this to compile.
 */
@Parcelize
data class UserInfo(
    var account_balance: Double = 0.0,
    var auth_status: Int = 0,
    var driver_invite_status: String = "",
    var is_dispatcher: Int = 0,
    var price_change_enabled: Int = 0,
    var is_snatch: Int = 0,
    var driver_status: Int = 0,
    var id: Int = 0,
    var name: String? = "",
    var plate_no: String? = "",
    var phone: String? = "",
    var order_id: Int = 0,
    var status: Int = 0,
    var order_status: String? = "",
    var vendor_order_id: String? = "",
    var today_activity_reward: Double = 0.0,
    var today_income: Double = 0.0,
    var today_online_duration: Long = 0,
    var today_received_order: Int = 0,
    var terminal: TerminalInfo? = null,
    var app: AppVersionInfo? = null,
    var is_temp_driver: Int = 0,
    var is_temp_driver_register_enabled: Int = 0
) : Parcelable
