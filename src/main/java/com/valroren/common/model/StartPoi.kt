/*
 * Holds a mutable latitude and longitude, each defaulting to 0.0.
 */
package com.valroren.common.model

data class StartPoi(var latitude: Double = 0.0, var longitude: Double = 0.0)
