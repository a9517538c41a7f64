/*
 * Hands out the Retrofit API service for the stored environment's base URL. Every service built
 * shares one lazily created OkHttp client, whose interceptor adds device, app and login headers to
 * each request. getApi rereads the stored environment on each call and rebuilds the service when
 * the URL differs from the last one used.
 */
package com.valroren.network.manager

import android.os.Build
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.manager.AppManager
import com.valroren.framework.utils.DeviceInfoUtils
import com.valroren.framework.utils.NetworkUtil
import com.valroren.network.api.ApiInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求入口：按当前保存的环境地址创建 Retrofit，环境切换后重新创建
 */
object ApiManager {

    private var baseUrl: String? = null
    private var service: ApiInterface? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val app = SumAppHelper.getApp()
                val builder = chain.request().newBuilder()
                    .header("x-os", "android")
                    .header("x-deviceId", text(DeviceInfoUtils.deviceId))
                    .header("x-appCode", text(AppManager.getVersionCode(app)))
                    .header("x-appVersion", text(AppManager.getVersionName(app)))
                    .header("x-systemVersion", text(Build.VERSION.RELEASE))
                    .header("x-networkType", NetworkUtil.getNetworkType(app).name)
                    .header("x-mobileType", "${text(Build.BRAND)} ${text(DeviceInfoUtils.model)}")
                    .header("sourceFrom", "drv")
                    .header("appType", "drv")
                // Read on each request, so a token saved after login applies without rebuilding
                // the client; with no token the auth headers are left off.
                val jwt = UserServiceProvider.getDriverInfo()?.jwt
                if (!jwt.isNullOrEmpty()) {
                    builder.header("Authorization", "Bearer $jwt").header("token", jwt)
                }
                chain.proceed(builder.build())
            }
            .build()
    }

    /**
     * Header values must be non-null strings, so null becomes empty text.
     */
    private fun text(value: Any?): String = value?.toString() ?: ""

    /** 接口服务；所保存环境的地址变化后重新创建 */
    @Synchronized
    fun getApi(): ApiInterface {
        // Runs under the object's lock, so checking the URL and rebuilding happen as one step when
        // several threads call at once.
        val url = AppEnvironmentManager.getStoredEnvironment(SumAppHelper.getApp()).baseUrl
        if (service == null || url != baseUrl) {
            // Retrofit's baseUrl rejects a URL that does not end in "/", so the stored address
            // needs a trailing slash.
            service = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface::class.java)
            baseUrl = url
        }
        return service!!
    }
}
