/*
 * Computes great-circle distance with the haversine formula on a sphere of the mean Earth radius
 * in metres; for example, one degree of latitude along a meridian gives about 111,195 m.
 */
package com.valroren.main.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 地图计算工具
 */
object MapUtil {

    private const val EARTH_RADIUS = 6371008.8

    /**
     * 两个经纬度点之间的球面距离，单位米
     */
    @JvmStatic
    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 2 * EARTH_RADIUS * asin(sqrt(a))
    }
}
