/*
 * Parcelable holder for one nullable type name, defaulting to empty.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleUse(
    var type_name: String? = ""
) : Parcelable
