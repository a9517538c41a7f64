/*
 * Covers the navigation screen and the vendor push message screen. The first test attaches a
 * recording listener to the AMapNavi singleton and opens NaviActivity. It checks the planned
 * path's end points and callbacks, then moves the device location near the end and expects an
 * arrival callback. The second test starts MfrMessageActivity with a JSON body extra and checks
 * that the body's text reaches the screen. tearDown destroys the navi singleton and clears the
 * device location so neither carries into another test.
 */
package com.valroren.main

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.valroren.main.mfr.MfrMessageActivity
import com.valroren.main.ui.map.NaviActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class NaviAndPushTest {

    @After
    fun tearDown() {
        AMapNavi.destroy()
        AMapLocationClient.setDeviceLocation(null)
    }

    @Test
    fun naviActivityPlansTheDriveAndGuidesToTheEnd() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val calls = mutableListOf<String>()
        // A dynamic proxy implements AMapNaviListener by recording each called method's name and
        // returning null; equals is answered by identity so listener comparisons behave.
        val recorder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AMapNaviListener::class.java)) { proxy, m, args ->
            if (m.name == "equals") return@newProxyInstance proxy === args[0]
            calls += m.name; null
        } as AMapNaviListener
        // The recorder is added before the activity is built so the route and start callbacks
        // fired during setup are captured.
        AMapNavi.getInstance(app).addAMapNaviListener(recorder)

        Robolectric.buildActivity(NaviActivity::class.java).setup()
        ShadowLooper.idleMainLooper()

        val points = AMapNavi.getInstance(app).naviPath.coordList
        // A 1e-9 tolerance makes this effectively exact: the path's first and last points must
        // carry the expected start and end latitudes.
        assertEquals(31.23271, points.first().latitude, 1e-9)
        assertEquals(31.19268, points.last().latitude, 1e-9)
        assertTrue(calls.containsAll(listOf("onCalculateRouteSuccess", "onStartNavi")))

        // A location next to the path's last point; once the looper runs, it should produce the
        // arrival callback.
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { latitude = 31.1927; longitude = 121.3215 })
        ShadowLooper.idleMainLooper()
        assertTrue("onArriveDestination" in calls)
    }

    @Test
    fun clickedVendorPushShowsItsBody() {
        val body = """{"body":{"title":"新订单","text":"您有一个新的接机订单"}}"""
        val intent = Intent(ApplicationProvider.getApplicationContext(), MfrMessageActivity::class.java)
            .putExtra("body", body)
        val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val text = activity.findViewById<TextView>(R.id.tv).text.toString()
        assertTrue(text, text.contains("您有一个新的接机订单"))
    }
}
