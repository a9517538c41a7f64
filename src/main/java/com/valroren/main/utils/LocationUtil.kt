/*
 * Keeps one shared AMap location client and passes each fix on to an app-wide event and an
 * optional driver upload. startLocation builds the client once with createLocationOption and
 * attaches locationListener. Each non-null fix is stored in lastLocation. A GlobalScope coroutine
 * then resolves the city through the platform Geocoder, which awaitGetFromLocation bridges into a
 * coroutine, and hands the city to reportDriverLocation. Uploads need isDriver set to true and a
 * non-empty driver jwt, so callers set isDriver before fixes arrive.
 */
package com.valroren.main.utils

import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.valroren.common.event.LocationEvent
import com.valroren.common.model.AMapPointInfo
import com.valroren.common.permssions.PermissionInterceptor
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Shared through getInstance. It holds one AMap client, and on every fix it posts LocationEvent,
 * resolves the city and, for drivers with a jwt, uploads the position.
 */
class LocationUtil {

    /**
     * Null until startLocation first builds it. It stays null if the AMapLocationClient
     * constructor throws, and the next startLocation call then tries again.
     */
    var locationClient: AMapLocationClient? = null

    // 定位回调：先通过原生 Geocoder 解析城市，再上报司机位置
    private val locationListener = AMapLocationListener { location ->
        if (location == null) {
            // A null fix changes nothing: lastLocation keeps its previous value and no event or
            // upload follows.
            return@AMapLocationListener
        }
        // Only ever set here and never cleared, so once a fix arrives requestPermissions will not
        // start location again.
        lastLocation = location
        (ApplicationScopeViewModelProvider.a() as EventBusCore).g(LocationEvent(), LocationEvent::class.java.name)
        // A new coroutine is launched per fix and bound to no lifecycle. It resolves the city
        // before uploading, and with the 5000 ms interval a slow Geocoder can leave several
        // running at once.
        GlobalScope.launch {
            val nativeCity = resolveNativeCity(location)
            reportDriverLocation(location, nativeCity)
        }
    }
    var lastLocation: AMapLocation? = null
    /**
     * False by default, so no position is uploaded until a caller sets it to true.
     */
    var isDriver = false

    /**
     * 请求定位权限
     */
    fun requestPermissions(activity: Activity, listener: (Any?) -> Unit) {

        XXPermissions(activity).run {
            c(PermissionLists.c())
            c(PermissionLists.b())
            c(PermissionLists.a())
            c = PermissionInterceptor()

            // Location starts only when nothing is denied and no fix is stored yet; listener gets
            // whether everything was granted.
            d { _, allGranted ->
                if (allGranted && lastLocation == null) {
                    startLocation()
                }
                // Runs after the optional start whatever the outcome, with allGranted passed as
                // the Any? argument.
                listener(allGranted)
            }
        }

    }

    /**
     * The client is built only when the field is null, so repeated calls reuse one client and one
     * listener. The safe call below does nothing if construction failed.
     */
    fun startLocation() {
        if (null == locationClient) {
            try {
                locationClient = AMapLocationClient(SumAppHelper.getApp())
                val option = createLocationOption()
                locationClient?.setLocationOption(option)
                // 设置定位监听
                locationClient?.setLocationListener(locationListener)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        locationClient?.startLocation()
    }

    /**
     * Prefers the Geocoder locality over AMap's city. If no address is found it returns
     * location.city. An address with a null locality gives null. Any exception gives null,
     * including one rethrown by awaitGetFromLocation. In both null cases the upload later falls
     * back to location.city.
     */
    private suspend fun resolveNativeCity(location: AMapLocation): String? {
        return try {
            val fromLocation =
                awaitGetFromLocation(this, location.latitude, location.longitude)
            if (null == fromLocation) {
                LogUtil.w(
                    10,
                    "原生Geocoder未能获取到地址信息",
                    "LocationUtil"
                )
                location.city
            } else {
                val city = fromLocation.locality.also {
                    LogUtil.i(
                        "原生Geocoder获取到城市: $it",
                        null,
                        "LocationUtil",
                        10
                    )
                }
                city
            }
        } catch (e: Exception) {
            LogUtil.e(
                8,
                "协程中获取原生地址失败",
                "LocationUtil",
                e
            )
            null
        }
    }

    /**
     * Skipped when isDriver is false or the jwt is null or empty; the upload's response is not
     * used here.
     */
    private suspend fun reportDriverLocation(location: AMapLocation, nativeCity: String?) {
        if (isDriver) {
            val jwt =
                UserServiceProvider.getDriverInfo()?.jwt
            if (!jwt.isNullOrEmpty()) {
                requestFlow({ _, _ -> }, {
                    uploadDriverLocation(location, nativeCity)
                })
            }
        }
    }

    private suspend fun uploadDriverLocation(
        location: AMapLocation,
        nativeCity: String?
    ): BaseResponse<Any> {
        val ai = ApiManager.getApi()
        return ai.driverLocationUp(AMapPointInfo().apply {
            this.longitude = location.longitude
            this.latitude = location.latitude
            this.geo_type = location.coordType
            this.location_time = location.time.let {
                // location.time is epoch milliseconds, formatted in the device's default time zone
                // to millisecond precision. A new formatter per call means the overlapping
                // coroutines share no SimpleDateFormat.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(it))
            }
            this.speed = location.speed
            this.direction = location.bearing
            // 将高德定位类型转换为接口使用的定位类型
            when (location.locationType) {
                1 -> {
                    this.location_type = 3
                }

                4 -> {
                    this.location_type = 2
                }

                5 -> {
                    this.location_type = 4
                }

                6 -> {
                    this.location_type = 1
                }

                else -> {
                    this.location_type = 3
                }
            }
            this.height = location.altitude
            this.accuracy = location.accuracy
            // Falls back to AMap's city when the Geocoder result is null or empty.
            this.city_name = if (!nativeCity.isNullOrEmpty()) {
                nativeCity
            } else {
                location.city
            }
        })
    }

    companion object {
        /**
         * A SYNCHRONIZED lazy means concurrent first calls still build exactly one instance,
         * shared by getInstance and instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocationUtil() }
        fun getInstance(): LocationUtil {
            return instanceLazy.value
        }

        /**
         * Without this JvmName the property getter would be named getInstance and clash on the JVM
         * with the getInstance function above.
         */
        @get:JvmName("instance")
        val instance: LocationUtil
            get() = instanceLazy.value

        /**
         * 将 Geocoder.getFromLocation 的异步回调桥接为协程
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        suspend fun awaitGetFromLocation(util: LocationUtil,latitude: Double, longitude: Double): Address? {
            // Returning null leads resolveNativeCity to fall back to location.city.
            if (!Geocoder.isPresent()) {
                LogUtil.w(
                    10,
                    "Geocoder is not available on this device.",
                    "LocationUtil"
                )
                return null
            }

            val geocoder = Geocoder(SumAppHelper.getApp(), Locale.CHINA)
            return suspendCancellableCoroutine { continuation ->
                try {
                    // From API 33 results arrive through the listener, so the coroutine stays
                    // suspended until onGeocode or onError. Below 33 the blocking overload runs on
                    // the caller's thread and resumes at once. Both ask for at most one address,
                    // and an empty list yields null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        geocoder.getFromLocation(
                            latitude,
                            longitude,
                            1,
                            object : Geocoder.GeocodeListener {
                                override fun onGeocode(addresses: MutableList<Address>) {
                                    continuation.resume(addresses.firstOrNull())
                                }

                                // 解析出错时同样恢复协程，避免一直挂起
                                override fun onError(errorMessage: String?) {
                                    continuation.resume(null)
                                }
                            })
                    } else {
                        continuation.resume(
                            geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
                        )
                    }
                } catch (e: Exception) {
                    // Only exceptions thrown while starting the lookup land here;
                    // resolveNativeCity catches them.
                    continuation.resumeWithException(e)
                }
            }
        }

        /**
         * Builds a continuous high-accuracy option: a fix every 5000 ms, GPS preferred, a 30000 ms
         * network timeout, mock locations off and addresses in Chinese. setLocationProtocol is a
         * static call, so HTTP applies beyond this one option object.
         */
        @JvmStatic
        fun createLocationOption(): AMapLocationClientOption {
            val option = AMapLocationClientOption()
            option.run {
                // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                //定位时是否可以模拟位置
                setMockEnable(false)
                // 获取 GPS 定位结果
                setGpsFirst(true)
                //设置网络请求超时时间
                setHttpTimeOut(30000)
                // 设置定位间隔
                setInterval(5000)
                // 设置是否返回地址信息（默认返回地址信息）
                setNeedAddress(true)
                // 设置是否单次定位
                setOnceLocation(false)
                // 设置是否是精确定位一次
                setOnceLocationLatest(false)
                // 设置是否使用设备传感器
                setSensorEnable(false)
                // 设置请求协议
                AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
                // 设置是否通过WIFI扫描
                setWifiScan(true)
                // 设置是否使用缓存定位
                setLocationCacheEnable(true)

                //设置定位语言，AMapLocationClientOption.GeoLanguage.EN： 表示返回的定位信息将使用英文输出；AMapLocationClientOption.GeoLanguage.ZN： 表示返回的定位信息将使用中文输出；AMapLocationClientOption.GeoLanguage.DEFAULT： 表示返回的定位信息将根据定位的点来自动判断输出语言（目前支持中文、英文）。
                setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH)

                //设置指定的请求接口（AMapLocationClientOption.AMapLocationPurpose.SignIn 签到请求接口、AMapLocationClientOption.AMapLocationPurpose.Transport 出行请求接口、AMapLocationClientOption.AMapLocationPurpose.Sport 运动请求接口、AMapLocationClientOption.AMapLocationPurpose.Onceflag 单次接口、AMapLocationClientOption.AMapLocationPurpose.SpeedOrge 纯流量接口)
                setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport)
            }
            return option
        }
    }
}
