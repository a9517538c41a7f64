/*
 * Resets the given LiveData to a fresh empty list instead of null.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng

// 发布一个空的坐标列表
internal fun clearLatLngList(latLngListInfo: MutableLiveData<List<LatLng>>) {
    latLngListInfo.value = ArrayList()
}
