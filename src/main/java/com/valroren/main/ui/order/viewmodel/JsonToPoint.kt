/*
 * Downloads a trace file over Retrofit, converts it into map coordinates and publishes them to the
 * given LiveData on the main thread. The body is turned back into JSON text and then parsed
 * according to type: 0 reads TraceActualInfo points whose location strings are
 * "longitude,latitude", 2 reads OssPointInfo entries with numeric latitude and longitude. Any
 * other type publishes an empty list. An unsuccessful response publishes nothing, and any
 * exception publishes an empty list.
 */
package com.valroren.main.ui.order.viewmodel

import androidx.lifecycle.MutableLiveData
import com.amap.api.maps.model.LatLng
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.valroren.common.model.OssPointInfo
import com.valroren.common.model.TraceActualInfo
import com.valroren.framework.ext.getGson
import com.valroren.framework.ext.gsonPretty
import com.valroren.network.api.ApiTrace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

suspend fun OrderViewModel.jsonToPoint(
    url: String,
    type:
        Int,
    latLngListInfo:
        MutableLiveData<List<LatLng>>
) {
    try {
        val apiTrace =
            Retrofit.Builder()
                .baseUrl(url.split("bt/")[0])
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiTrace::class.java)
        // execute() runs the request synchronously on the calling thread.
        val response = apiTrace.traceLoad(url).execute()
        if (response.isSuccessful) {
            var json =
                ""
            val body = response.body()
            if (body != null) {
                val s =
                    gsonPretty.value.toJson(body)
                // only valid JSON objects or arrays are re-serialized; anything else leaves json empty
                if (
                    runCatching {
                        JSONObject(s)
                    }.isSuccess ||
                    runCatching {
                        JSONArray(s)
                    }.isSuccess
                ) {
                    json =
                        gsonPretty.value.toJson(
                            JsonParser().parse(s)
                        )
                }
            }
            // 转换成地图上的点
            val pathList = ArrayList<LatLng>()
            // If json was left empty or parses to null, pathList stays empty and an empty list is
            // still published.
            if (type == 0) {
                getGson(true).fromJson<TraceActualInfo>(
                       json,
                       object : TypeToken<TraceActualInfo>() {}.type
                   )
                   ?.let { info ->
                       info.points?.forEach { data ->
                           // location is "longitude,latitude"
                           data.location.split(",").let {
                               // The order is swapped for LatLng, so "116.4,39.9" becomes
                               // LatLng(39.9, 116.4); a string without a comma throws and ends in
                               // the empty-list branch.
                               pathList.add(LatLng(it[1].toDouble(), it[0].toDouble()))
                           }
                       }
                   }
            }
            if (type == 2) {
                getGson(true).fromJson<OssPointInfo>(
                        json,
                        object : TypeToken<OssPointInfo>() {}.type
                    )
                    ?.let { info ->
                        info.list?.forEach { data ->
                            pathList.add(LatLng(data.latitude, data.longitude))
                        }
                    }
            }
            // LiveData.value may only be set on the main thread, hence the switch.
            withContext(Dispatchers.Main) {
                latLngListInfo.value = pathList
            }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            latLngListInfo.value = emptyList()
        }
    }
}
