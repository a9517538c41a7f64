/*
 * Fetches a recorded trip trace from the address in a TracePointInfo and turns it into a TrackLine
 * of trip points. It builds a one-off Retrofit client for that host, then picks the endpoint and
 * the response shape by trace.way. Points come from viewModel.toTripPoint, and any that it rejects
 * are dropped. It returns null for a non-http address, an unhandled way, an empty body or an IO or
 * runtime failure.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.TracePointInfo
import com.valroren.network.api.ApiTrace
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

internal fun downloadTrace(trace: TracePointInfo, viewModel: OrderDetailV2ViewModel): OrderDetailV2ViewModel.TrackLine? {
    if (!trace.oss_url.startsWith("https://") && !trace.oss_url.startsWith("http://")) return null
    return try {
        val baseUrl = trace.oss_url.split("bt/")[0].let {
            if (it.endsWith("/")) it else it + "/"
        }
        val api = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiTrace::class.java)
        // Only ways 0 and 2 are handled, and each has its own response type.
        when (trace.way) {
            0 -> api.traceActualLoad(trace.oss_url).execute().body()?.let { info ->
                OrderDetailV2ViewModel.TrackLine(
                    points = (info.points ?: emptyList()).mapNotNull {
                        // For "x,30.5,120.1" the second field is passed as latitude and the last
                        // field as longitude.
                        val parts = it.location.split(",")
                        viewModel.toTripPoint(parts.getOrNull(1)?.toDoubleOrNull(), parts.lastOrNull()?.toDoubleOrNull())
                    },
                    isFinal = trace.is_actual == 1,
                    pathId = null,
                )
            }
            2 -> api.traceOssLoad(trace.oss_url).execute().body()?.let { info ->
                OrderDetailV2ViewModel.TrackLine(
                    points = (info.list ?: emptyList()).mapNotNull { viewModel.toTripPoint(it.latitude, it.longitude) },
                    isFinal = trace.is_actual == 1,
                    pathId = info.pathId,
                )
            }
            else -> null
        }
    } catch (_: IOException) {
        null
    } catch (_: RuntimeException) {
        null
    }
}
