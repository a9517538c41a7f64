/*
 * Holds a mutable list of PointsInfo entries, empty until set.
 */
package com.valroren.common.model

data class TraceActualInfo(var points: List<PointsInfo> = emptyList())
