/*
 * Drives the city picker. It grants location permissions, fixes the device location, starts
 * LocationUtil and then builds SelectCity. It exercises three parts of the screen in turn: the
 * side letter index, the located city row at list position 0, and the hot city grid at position 1,
 * whose first item is clicked. Rows are fetched straight from the adapters with getView, without
 * laying the list out. The chosen city finishes the screen with its name and code in the result
 * intent.
 */
package com.valroren.main

import android.Manifest
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.valroren.main.ui.map.SelectCity
import com.valroren.main.utils.LocationUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SelectCityTest {

    @After
    fun tearDown() = AMapLocationClient.setDeviceLocation(null)

    @Test
    fun letterIndexHotCityAndLocatedCityReturnTheChosenCity() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply {
            latitude = 30.2741; longitude = 120.1551; city = "杭州市"; cityCode = "0571"
        })
        LocationUtil.instance.startLocation()
        val activity = Robolectric.buildActivity(SelectCity::class.java)
            .setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.mBinding.totalCityLv

        // 字母索引：按下 "S" 显示浮层并跳到 S 组
        val letters = activity.mBinding.totalCityLettersLv
        // The letter bar is treated as 27 equal slots, and 19 + 0.5 aims at the vertical centre of
        // the slot at index 19; for a 540-pixel bar, y = 540 * 19.5 / 27 = 390.
        val y = letters.height * (19 + 0.5f) / 27
        // Only an ACTION_DOWN is sent, with no move or up event, so hiding the overlay is left to
        // the screen's own delayed work.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, y, 0))
        assertEquals("S", activity.mBinding.overlay.text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.overlay.visibility)
        // 800 ms of looper time has to be enough for the overlay to hide; a longer hide delay in
        // the screen would fail the next assertion.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, activity.mBinding.overlay.visibility)

        // 定位城市一行显示当前城市
        val locationRow = list.adapter.getView(0, null, list)
        // The device location's city name has one more character than the text expected here, so
        // the row is expected to show a shortened name.
        assertEquals("杭州", locationRow.findViewById<TextView>(R.id.cur_city_name_tv).text.toString())

        // 热门城市：点北京，带回城市名和编码，结果码 10002
        val hotRow = list.adapter.getView(1, null, list)
        val grid = hotRow.findViewById<GridView>(R.id.recent_city_gv)
        val first = grid.adapter.getView(0, null, grid)
        assertEquals("北京", first.findViewById<TextView>(R.id.city_list_grid_item_name_tv).text.toString())
        // performItemClick calls the grid's item click listener directly, so the grid needs no
        // layout.
        grid.performItemClick(first, 0, 0)

        val result = shadowOf(activity)
        // The screen is expected to answer with result code 10002 rather than RESULT_OK, along
        // with the cityName and cityCode extras.
        assertEquals(10002, result.resultCode)
        assertEquals("北京", result.resultIntent.getStringExtra("cityName"))
        assertEquals("010", result.resultIntent.getStringExtra("cityCode"))
        assertTrue(activity.isFinishing)
    }
}
