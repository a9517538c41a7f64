/*
 * Holds a driver status, jwt and uuid; @Parcelize generates Parcelable so it fits Bundles.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverInfo(
    val driver_status: Int? = 0,
    val jwt: String? = "",
    val uuid: String? = ""
) : Parcelable
