/*
 * Mutable latitude/longitude pair with the same shape as EndPoi; both coordinates default to 0.0.
 */
package com.valroren.common.model

data class GroupEnterCoord(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
