/*
 * Checks that the driver's location is uploaded while on duty and that uploads stop after logout.
 * Each test starts a Backend, logs in, grants location permissions and clears the shared
 * LocationUtil client. Afterwards it resets isDriver and stops the backend. The test goes on duty
 * from the hub, runs the recorded LocationService by hand, feeds fake device locations, and reads
 * the latitudes from the server's upload requests.
 */
package com.valroren.main.home

import android.Manifest
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.valroren.common.provider.UserServiceProvider
import com.valroren.main.Backend
import com.valroren.main.R
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.alarm.LocationService
import com.valroren.main.ui.home.MainActivity
import com.valroren.main.utils.LocationUtil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationReportTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
        backend.login()
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // As in a fresh process: no location client left over (the city picker puts its own listener on the shared one).
        LocationUtil.getInstance().locationClient?.stopLocation()
        // The client is stopped before being set to null, so nothing from an earlier test keeps
        // delivering locations.
        LocationUtil.getInstance().locationClient = null
    }

    @After
    fun stop() {
        // isDriver lives on the LocationUtil singleton and outlasts the test, so it is reset here.
        LocationUtil.getInstance().isDriver = false
        backend.stop()
    }

    /**
     * Latitudes from the bodies of all location uploads recorded so far, in order; body!! expects
     * every upload to have a body.
     */
    private fun reported() =
        backend.server.requests.filter { it.path == "api/driver/logic/driverLocation/up" }.map { it.body!!.get("latitude").asDouble }

    @Test
    fun onDutyEachLocationIsReportedAndNothingOnceLoggedOut() {
        UserServiceProvider.getUserService().saveFirstStart(true)
        val hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { hub.findViewById<TextView>(R.id.tv_title).text.toString() == "张师傅" }
        hub.findViewById<View>(R.id.l_go).performClick()
        waitUntil { hub.findViewById<TextView>(R.id.tv_go).text.toString() == "收车" }
        // Robolectric only records the service started by going on duty, so it is built from that
        // intent and started here.
        Robolectric.buildService(LocationService::class.java, shadowOf(backend.app).nextStartedService).create().startCommand(0, 1)

        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { latitude = 30.31; longitude = 120.11 })
        waitUntil { 30.31 in reported() }
        UserServiceProvider.logout()
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { latitude = 30.32; longitude = 120.12 })
        // Waiting until LocationUtil holds the second fix proves the update arrived. The 300 ms
        // sleep then gives any upload time to reach the server before the test asserts there was
        // none.
        waitUntil { LocationUtil.getInstance().lastLocation?.latitude == 30.32 }
        Thread.sleep(300)
        assertFalse(30.32 in reported())
    }
}
