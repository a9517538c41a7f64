/*
 * Holds a mutable latitude and longitude pair, both 0.0 when omitted.
 */
package com.valroren.common.model

data class Southwest(var latitude: Double = 0.0, var longitude: Double = 0.0)
