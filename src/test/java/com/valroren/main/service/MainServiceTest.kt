/*
 * Checks how MainService.toOrderDetail gates the detail screen. An empty order id starts nothing,
 * a real id starts OrderDetailV2Activity with that id and an empty type, and a second start while
 * that screen is open is refused with a toast. setUp logs in and finishes every tracked activity,
 * so no detail screen from another test counts as open.
 */
package com.valroren.main.service

import com.valroren.main.Backend
import com.valroren.main.ScreenTesting.lastToast
import com.valroren.main.ui.order.OrderDetailV2Activity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainServiceTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
        backend.login()
        com.valroren.framework.manager.ActivityManager.finishAllActivities()
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun anOrderDetailIsNotOpenedTwice() {
        val service = MainService()
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // An empty id is rejected before any intent is built, so no activity is queued.
        service.toOrderDetail(from, "")
        assertNull(shadowOf(from).peekNextStartedActivity())
        service.toOrderDetail(from, "102")
        val intent = shadowOf(from).nextStartedActivity
        assertEquals("102", intent.getStringExtra("id"))
        assertEquals("", intent.getStringExtra("type"))
        // Setting up the detail activity makes it the open one, which the next call detects and
        // refuses.
        Robolectric.buildActivity(OrderDetailV2Activity::class.java, intent).setup()

        service.toOrderDetail(from, "102")
        assertNull(shadowOf(from).peekNextStartedActivity())
        assertEquals("请先退出当前导航页面", lastToast())
    }
}
