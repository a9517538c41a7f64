/*
 * Holds start and end LatLng, a text and a selection flag; all four are required.
 */
package com.valroren.common.model

import com.amap.api.maps.model.LatLng

data class MultiInfo(
    var startLatLng: LatLng,
    var endLatLng: LatLng,
    var desc: String,
    var isSelect: Boolean
)
