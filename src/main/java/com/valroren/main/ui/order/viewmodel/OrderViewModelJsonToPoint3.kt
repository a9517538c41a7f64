/*
 * Publishes a list of LatLng points to the given LiveData, replacing its previous value.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData

import com.amap.api.maps.model.LatLng

// 将解析出的坐标列表直接发布出去
internal fun setLatLngList(
    latLngListInfo: MutableLiveData<List<LatLng>>,
    latList: ArrayList<LatLng>,
) {
    latLngListInfo.value = latList
}
