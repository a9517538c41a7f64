/*
 * Parcelable location record for an order, with latitude and longitude kept as strings; its
 * methods compare AMap straight-line distances in metres to flag trips near a fixed centre.
 */
package com.valroren.common.model

import android.os.Parcelable
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderLocation(
    var address: String? = "",
    var city_id: Int = 0,
    var city_name: String? = "",
    var company_id: Int = 0,
    var created_at: String? = "",
    var detail_address: String? = "",
    var geo_type: String? = "",
    var id: Int = 0,
    var latitude: String = "",
    var longitude: String = "",
    var order_id: Int = 0,
    var poi_code: String? = "",
    var type: Int = 0,
    var updated_at: String? = ""
) : Parcelable {

    /**
     * 判断两点间的直线距离是否在指定半径内
     * @param start 第一个点
     * @param end 第二个点
     * @param radius 半径（米）
     * @return 是否在范围内
     */
    fun isPointInRadius(start: LatLng?, end: LatLng?, radius: Float): Boolean {
        // The comparison is inclusive, so a point exactly radius metres away counts as inside.
        return AMapUtils.calculateLineDistance(start, end) <= radius
    }

    /**
     * 判断是否VIP订单
     * 以固定中心点为中心，开始点或目标点在五公里范围内的订单
     * @param startDriverLatLng 开始点
     * @param endDriverLatLng 目标点
     */
    fun isVip(startDriverLatLng: LatLng, endDriverLatLng: LatLng): Boolean {
        var center = LatLng(30.283370, 120.023240)
        // Radius is 5 * 1000f = 5000 metres; the start point is checked first, and a hit returns
        // without testing the end point.
        if (isPointInRadius(center, startDriverLatLng, 5 * 1000f)) {
            return true
        }
        // E.g. start 6 km from the centre and end 3 km from it: the first check fails and this one
        // returns true.
        if (isPointInRadius(center, endDriverLatLng, 5 * 1000f)) {
            return true
        }
        return false
    }
}
