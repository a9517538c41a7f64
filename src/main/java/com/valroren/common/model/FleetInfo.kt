/*
 * Empty Parcelable type; @Parcelize generates its Parcelable code, and with no properties it
 * writes nothing to a Parcel.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class FleetInfo : Parcelable
