/*
 * Holds one navigation link's data in mutable fields that all have defaults, so it can be built
 * with no arguments.
 */
package com.valroren.common.model

/**
 * mCoords defaults to an empty list and mRoadName to an empty string, but both types also allow
 * null, so readers must handle either case.
 */
data class MAMapNaviLink(
    var a: Long = 0L,
    var mCoords: List<MCoordX>? = emptyList(),                    //link的坐标点列表
    var mIsTrafficLightIn: Boolean = false,  //是否有红绿灯
    var mLength: Int = 0,                    //路长度
    var mLinkType: Int = 0,
    var mRoadClass: Int = 0,                 //道路等级
    var mRoadName: String? = "",             //当前道路名称
    var mRoadType: Int = 0,
    var mTime: Int = 0,
    var ownership: Int = 0,                  //路的所属关系
    var trafficFineStatus: Int = 0,
    var trafficStatus: Int = 0,               //道路的拥堵状态
) {

}
