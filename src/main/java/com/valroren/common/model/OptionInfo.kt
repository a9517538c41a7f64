/*
 * Bundles a driver's city, the selectable city and location lists, and a required scene into one
 * Parcelable that can be passed between Android components.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionInfo(
    var city_list: MutableList<City>?,
    var driver_city_id: Int?,
    var driver_city_name: String?,
    var location_list: MutableList<Location>?,
    var scene: SceneBean
) : Parcelable
