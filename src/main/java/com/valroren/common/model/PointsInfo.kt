/*
 * Immutable holder of one location string, which defaults to empty.
 */
package com.valroren.common.model

data class PointsInfo(
    val location: String = "",
)
