package com.valroren.main.ui.order

/**
 * 路线选择状态封装类
 */
class OrderRouteSelectionState {
    /**
     * 路线集合
     */
    var routes: ArrayList<OrderTripCoordinates.Point>? = null

    /**
     * 路线 Map
     *
     * 存储路线 pathid 到路线 ID 的映射
     */
    var routeMap: Map<Long, Int> = emptyMap()

    /**
     * 判断路线 Map 是否不为空
     *
     * @return true 表示路线 Map 不为空
     */
    fun hasRouteMap(): Boolean {
        return routeMap.isNotEmpty()
    }
}
