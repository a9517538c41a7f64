package com.valroren.main.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.navi.AMapNavi
import com.valroren.main.Backend
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.utils.LocationUtil
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderDetailV2Test {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
        backend.login()
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)
        moveTo(30.2907, 120.2127)
        LocationUtil.getInstance().startLocation()
    }

    @After
    fun stop() {
        AMapNavi.destroy()
        backend.stop()
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { this.latitude = latitude; this.longitude = longitude })
    }

    private fun open(orderId: String): OrderDetailV2Activity {
        val intent = Intent(backend.app, OrderDetailV2Activity::class.java).putExtra("id", orderId).putExtra("type", "")
        return Robolectric.buildActivity(OrderDetailV2Activity::class.java, intent).setup().get()
    }

    private fun slide(activity: OrderDetailV2Activity) {
        val view = activity.mBinding.layoutDetail.slideChange
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to view.width.toFloat(), MotionEvent.ACTION_UP to view.width.toFloat())) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 0f, 0))
        }
    }

    private fun status(activity: OrderDetailV2Activity) = activity.mViewModel.detailLiveData.value?.order_status?.order_status

    private fun requests(path: String) = backend.server.requests.filter { it.path == "api/driver/logic/$path" }

    @Test
    fun openingAnOrderShowsItsTripAndPlansTheRoute() {
        val activity = open("102")
        waitUntil { activity.mBinding.layoutDetail.tvStart.text.toString() == "杭州东站" }

        assertEquals("萧山国际机场T3", activity.mBinding.layoutDetail.tvEnd.text.toString())
        assertEquals("4321", activity.mBinding.layoutDetail.tv.text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.layoutDetail.clDetail.visibility)
        waitUntil { activity.mBinding.mapView.map.polylines.isNotEmpty() }
        waitUntil { AMapNavi.getInstance(activity).carInfo?.carNumber == "浙A12345" }
    }
}
