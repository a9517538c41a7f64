/*
 * Wraps a nullable VehicleUse as a Parcelable whose parceling code @Parcelize generates.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleModeUse(
    var vehicle_use: VehicleUse?
) : Parcelable
