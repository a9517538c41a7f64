/*
 * Mutable latitude/longitude pair; both default to 0.0, so an unset point reads as zero
 * coordinates.
 */
package com.valroren.common.model

data class EndPoi(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
