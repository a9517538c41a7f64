/*
 * Declares a Parcelable class with no properties, so parceling writes no fields.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class VehicleModelInfo : Parcelable
