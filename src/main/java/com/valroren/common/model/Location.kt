/*
 * Holds one location record as mutable, nullable fields that can travel between Android components
 * inside a Parcel.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    var address: String?,
    var category_list: List<Map<String, String>?>?,
    var city_id: Int?,
    var code: String?,
    var create_by: Int?,
    var created_at: String?,
    var id: Int?,
    var latitude: String?,
    var longitude: String?,
    var name: String?,
    var type: Int?,
    var update_by: Int?,
    var updated_at: String?,
) : Parcelable
