/*
 * A mutable latitude/longitude pair defaulting to 0.0, shaped like MCoordX but a distinct type.
 */
package com.valroren.common.model

data class Northeast(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
