/*
 * Mutable holder of four integer traffic status values, each defaulting to zero.
 */
package com.valroren.common.model

data class TrafficStatuse(
    var linkIndex: Int = 0,
    var mFineStatus: Int = 0,
    var mLength: Int = 0,
    var mStatus: Int = 0
)
