/*
 * Holds per-step values as mutable fields; every property has a default, so MStep() builds with no
 * arguments, and both lists start empty yet accept null.
 */
package com.valroren.common.model

data class MStep(
    var iconType : Int = 0,
    var mAMapNaviLinks : List<MAMapNaviLink>? = emptyList(),
    var mChargeLength:Int=0,
    var mCoords:List<MCoordX>? = emptyList(),
    var mEndIndex:Int = 0,
    var mIsArriveWayPoint:Boolean = false,
    var mLength:Int = 0,
    var mStartIndex:Int = 0,
    var mTime:Int = 0,
    var mTollCost:Int= 0,
    var mTrafficLightCount:Int = 0
)
