package com.valroren.main.ui.order

import com.amap.api.navi.model.AMapNaviPath

/**
 * 路线选择状态封装类
 */
class OrderRouteSelectionState {
    /**
     * 路线集合
     */
    lateinit var routes: ArrayList<AMapNaviPath>

    /**
     * 路线 Map
     *
     * 存储路线 ID 到路线对象的映射
     */
    lateinit var routeMap: MutableMap<Int, AMapNaviPath>

    /**
     * 判断路线 Map 是否不为空
     *
     * @return true 表示路线 Map 不为空
     */
    fun hasRouteMap(): Boolean {
        // routeMap is lateinit, so calling this before it is assigned throws instead of returning
        // false.
        return routeMap.isNotEmpty()
    }
}
