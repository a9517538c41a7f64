/*
 * Holds one latitude and longitude pair, each defaulting to 0.0 when omitted.
 */
package com.valroren.common.model

data class CarToFootPoint(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
