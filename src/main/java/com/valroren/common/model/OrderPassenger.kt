/*
 * Parcelable holder for a passenger's phone fields, each nullable and defaulting to an empty
 * string.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderPassenger(
    var passenger_local_phone: String? = "",
    var passenger_mask_real_phone: String? = "",
    var passenger_local_phone_area_code: String? = ""
) : Parcelable
