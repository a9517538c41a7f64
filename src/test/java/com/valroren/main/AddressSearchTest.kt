/*
 * Drives the address search screen from start to finish under Robolectric. It seeds three places
 * and a device location, then starts LocationUtil so the screen opens listing the nearby place. It
 * then types a keyword, searches and taps the first row. The chosen place goes back to the caller
 * as JSON text in the result intent's data, and the test parses that text to check its title and
 * snippet. The test idles the main looper after each action so posted work runs before the
 * asserts.
 */
package com.valroren.main

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.Places
import com.valroren.main.ui.map.AddressSearchActivity
import com.valroren.main.utils.LocationUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {

    @After
    fun tearDown() = AMapLocationClient.setDeviceLocation(null)

    @Test
    fun searchedPlaceIsReturnedToTheCaller() {
        Places.set(
            Places.Place("萧山国际机场", "杭州市萧山区", "杭州市", 30.2295, 120.4344),
            Places.Place("杭州东站", "杭州市上城区天城路1号", "杭州市", 30.2906, 120.2133),
            Places.Place("西湖文化广场", "杭州市拱墅区中山北路", "杭州市", 30.2773, 120.1640)
        )
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply {
            latitude = 30.2906; longitude = 120.2133; city = "杭州市"; poiName = "杭州东站"
        })
        // Location must be started before the activity is built, because the first assertion
        // expects only the place whose name equals the seeded location's poiName.
        LocationUtil.instance.startLocation()
        ShadowLooper.idleMainLooper()

        val activity = Robolectric.buildActivity(AddressSearchActivity::class.java)
            .setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("杭州东站"), activity.mAdapter.items.map { it.title })

        activity.mBinding.edAddress.setText("机场")
        // Advances a full second of looper time after typing, so delayed work started by the text
        // change runs before the search button is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.mBinding.tvSearch.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("萧山国际机场"), activity.mAdapter.items.map { it.title })

        val rv = activity.mBinding.rvList
        // Lays the list out at a fixed size so RecyclerView binds view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result is carried as JSON text in the intent's data Uri, so it is parsed back with
        // JSONObject.
        val place = JSONObject(result.resultIntent.data.toString())
        assertEquals("萧山国际机场", place.getString("title"))
        assertEquals("杭州市萧山区", place.getString("snippet"))
    }
}
