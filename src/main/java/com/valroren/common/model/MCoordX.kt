/*
 * A mutable latitude/longitude pair; both default to 0.0 when omitted.
 */
package com.valroren.common.model

data class MCoordX(
    var latitude:Double=0.0,
    var longitude:Double=0.0)
