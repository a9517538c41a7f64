/*
 * Parcelable record linking a driver id and an order id to one track id string.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTrack(
    var created_at: String? = "",
    var driver_id: Int = 0,
    var id: Int = 0,
    var order_id: Int = 0,
    var track_id: String = "",
    var updated_at: String? = ""
) : Parcelable
