/*
 * Fetches vehicles available for dispatching an order and turns the loosely typed JSON result into
 * a list for the caller's LiveData. An array is parsed item by item, and a single object becomes a
 * one-element list. A null result, JSON null or any other shape yields an empty list.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.valroren.common.model.AvailableVehicleInfo
import com.valroren.framework.ext.getGson
import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

/** 调度可用车辆 */
suspend fun OrderViewModel.availableForDispatchRequest(
    resultLiveData: MutableLiveData<List<AvailableVehicleInfo>>,
    orderId: Int,
    plateNoKeyword: String,
    vehicleId: Int?
) {
    // Whatever the error callback posts is later replaced, because every path below posts a list.
    val result: JsonElement? = requestFlow(
        { _, message ->
            TipsToast.showTips(message)
            resultLiveData.value = null
        },
        {
            ApiManager.getApi().availableForDispatch(orderId, plateNoKeyword, vehicleId)
        }
    )

    if (null == result || result.isJsonNull) {
        resultLiveData.value = emptyList()
        return
    }

    if (result.isJsonArray) {
        // A failed array conversion is treated as an empty result.
        val dto = runCatching { result.asJsonArray }.getOrNull()
        if (null == dto) {
            resultLiveData.value = emptyList()
            return
        }
        val list = ArrayList<AvailableVehicleInfo>()
        dto.forEach {
            // Items that fail to parse are skipped, so a three-element array with one bad item
            // yields two vehicles.
            val itemDto = runCatching {
                getGson(true).fromJson<AvailableVehicleInfo>(
                    it,
                    object : TypeToken<AvailableVehicleInfo>() {}.type
                )
            }.getOrNull()
            if (null != itemDto) {
                list.add(itemDto)
            }
        }
        resultLiveData.value = list
        return
    }

    if (result.isJsonObject) {
        val dto = runCatching { result.asJsonObject }.getOrNull()
        if (null == dto) {
            resultLiveData.value = emptyList()
            return
        }
        // An object that fails to parse yields an empty list rather than null.
        val itemDto = runCatching {
            getGson(true).fromJson<AvailableVehicleInfo>(
                dto,
                object : TypeToken<AvailableVehicleInfo>() {}.type
            )
        }.getOrNull()
        if (null == itemDto) {
            resultLiveData.value = emptyList()
            return
        }
        resultLiveData.value = listOf(itemDto)
        return
    }

    resultLiveData.value = emptyList()
}
