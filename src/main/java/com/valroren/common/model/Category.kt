/*
 * Wraps one nullable service_type string; @Parcelize generates the Parcelable code.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    var service_type: String?
) : Parcelable
