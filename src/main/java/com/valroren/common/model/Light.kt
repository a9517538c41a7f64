/*
 * Mutable latitude and longitude point; omitted coordinates default to 0.0.
 */
package com.valroren.common.model

data class Light(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
