/*
 * Loads stored trace files by full URL and uploads track points to a separate endpoint tagged with
 * a Domain-Name: amap header. The three loaders return Call objects that the caller must execute
 * or enqueue, while traceUpLoad suspends.
 */
package com.valroren.network.api

import com.valroren.common.model.AMapInfo
import com.valroren.common.model.OssPointInfo
import com.valroren.common.model.TraceActualInfo
import com.valroren.network.response.AMapResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The leading slash in traceUpLoad's path resolves against the host root and discards any path on
 * the base URL.
 */
interface ApiTrace {

    /**
     * TODO: 获取绘制轨迹点集合
     */
    @GET
    fun traceLoad(@Url fildId: String): Call<Any>

    /**
     * TODO: 获取原始轨迹点集合
     */
    @GET
    fun traceOssLoad(@Url fildId: String): Call<OssPointInfo>

    /**
     * TODO: 获取实际轨迹点集合
     */
    @GET
    fun traceActualLoad(@Url fildId: String): Call<TraceActualInfo>

    /**
     * TODO: 上传高德轨迹
     */
    @Headers("Domain-Name: amap")
    @POST("/v1/track/point/upload")
    suspend fun traceUpLoad(@Body aMapInfo: AMapInfo): AMapResponse<String>?
}
