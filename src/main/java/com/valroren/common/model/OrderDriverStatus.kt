/*
 * Parcelable pair identifying a driver; both fields default to empty strings but accept null.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderDriverStatus(
    var driver_id: String? = "",
    var driver_name: String? = "",
) : Parcelable
