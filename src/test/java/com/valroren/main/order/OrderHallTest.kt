/*
 * Exercises the order hall (OrderIndexActivity) against a Backend with a logged-in driver. The
 * first test sets a fake device location so the hall resolves its city. It then checks the listed
 * orders, copying an order to the clipboard, the pick-up tabs and the parameters they send, both
 * sort modes, and paging through onLoadMore. The second test grabs an order through the confirm
 * dialog and checks the success screen and the snatch request. It then tries the same row again to
 * get the failure dialog and the refreshed list, and drives the success screen's buttons.
 */
package com.valroren.main.order

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.android.material.tabs.TabLayout
import com.valroren.main.Backend
import com.valroren.main.R
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.OrderSuccessActivity
import com.valroren.main.utils.LocationUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OrderHallTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
        backend.login()
    }

    @After
    fun stop() {
        // lastLocation lives on the LocationUtil singleton, so it is cleared to keep one test's
        // fix out of the next.
        LocationUtil.getInstance().lastLocation = null
        backend.stop()
    }

    /**
     * Order numbers in the order the adapter holds them.
     */
    private fun shown(hall: OrderIndexActivity) = hall.mAdapter.items.map { it.order_number }

    /**
     * Parameters of the most recent snatchList request; last throws if none was made.
     */
    private fun lastSnatchList() = backend.server.requests.last { it.path.endsWith("orderSnatch/snatchList") }.params

    private fun openHall(): OrderIndexActivity {
        val hall = Robolectric.buildActivity(OrderIndexActivity::class.java).setup().get()
        waitUntil { hall.mAdapter.items.isNotEmpty() }
        return hall
    }

    /**
     * Fetches the first row, opens the sort popup from iv_sort, and clicks the view with the given
     * mode id in the latest popup window.
     */
    private fun sortBy(hall: OrderIndexActivity, mode: Int) {
        Screens.row(hall.findViewById(R.id.rv_list), 0)
        hall.findViewById<View>(R.id.iv_sort).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(mode).performClick()
    }

    @Test
    fun theHallListsTheCitysOpenOrdersByTabAndSortAndPages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The fake fix must reach LocationUtil before the hall opens, since the hall is expected
        // to show the city for it.
        AMapLocationClient.setDeviceLocation(AMapLocation("test").apply { latitude = 30.2741; longitude = 120.1621 })
        LocationUtil.getInstance().startLocation()
        waitUntil { LocationUtil.getInstance().lastLocation != null }
        val hall = openHall()
        assertEquals("杭州市", hall.findViewById<TextView>(R.id.tv_city_name).text.toString())
        // Default order of the two open orders; the sort and tab checks below compare against this
        // list.
        assertEquals(listOf("A20261215105", "A20261215101"), shown(hall))
        assertEquals("90.00元", row(hall, 0).findViewById<TextView>(R.id.tv_order_money).text.toString())
        row(hall, 0).findViewById<View>(R.id.iv_copy).performClick()
        val clipboard = hall.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitUntil { clipboard.primaryClip != null }
        // The copied text holds the order number, use time, start and end, one per line.
        assertEquals("订单号：A20261215105\n用车时间：2026-12-15 19:00:00\n起点：武林广场\n终点：萧山国际机场T3", clipboard.primaryClip!!.getItemAt(0).text)
        val pickUp = hall.findViewById<TabLayout>(R.id.tab_pick_up)
        assertEquals(listOf("全部订单", "接机", "送机"), (0 until pickUp.tabCount).map { pickUp.getTabAt(it)!!.text.toString() })

        // Tab 2 is the third tab; selecting it sends category_code dropoff and fixed_code T3 and
        // leaves only order ...105.
        pickUp.getTabAt(2)!!.select()
        waitUntil { shown(hall) == listOf("A20261215105") }
        assertEquals("dropoff", lastSnatchList()["category_code"])
        assertEquals("T3", lastSnatchList()["fixed_code"])

        pickUp.getTabAt(0)!!.select()
        waitUntil { shown(hall) == listOf("A20261215105", "A20261215101") }
        // Money sort reverses the default order and distance sort restores it.
        sortBy(hall, R.id.tv_money)
        waitUntil { shown(hall) == listOf("A20261215101", "A20261215105") }
        sortBy(hall, R.id.tv_distance)
        waitUntil { shown(hall) == listOf("A20261215105", "A20261215101") }
        assertEquals("0m", row(hall, 0).findViewById<TextView>(R.id.tv_start_distance).text.toString())

        // onLoadMore is called directly and must request page "2"; the list still holds the same
        // two orders afterwards.
        hall.onLoadMore(hall.mBinding.refreshLayout)
        waitUntil { lastSnatchList()["page"] == "2" }
        assertEquals(listOf("A20261215105", "A20261215101"), shown(hall))
    }

    // 抢单前先确认去往的目的地
    private fun confirmGrab() {
        // Waits for a showing dialog with the confirm button and advances the looper a second
        // before clicking it on the latest such dialog.
        val confirm = R.id.tv_dialog_message_confirm
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(confirm) != null } }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(confirm) != null }.findViewById<View>(confirm).performClick()
    }

    private fun row(hall: OrderIndexActivity, position: Int) = Screens.row(hall.findViewById(R.id.rv_list), position)

    @Test
    fun grabbingAnOrderShowsTheSuccessScreenAndATakenOrderRefreshesTheHall() {
        val hall = openHall()
        // Row 1 is order ...101, and the snatch request must carry that order number.
        row(hall, 1).findViewById<View>(R.id.l_commit).performClick()
        confirmGrab()
        waitUntil { shadowOf(hall).peekNextStartedActivity() != null }
        val success = shadowOf(hall).nextStartedActivity
        assertEquals(OrderSuccessActivity::class.java.name, success.component?.className)
        assertEquals("A20261215101", backend.server.requests.last { it.path.endsWith("orderSnatch/snatchDriver") }.params["order_number"])

        // Grabbing the same row again must show the failure message. Cancelling it refreshes the
        // hall, which then lists only ...105.
        row(hall, 1).findViewById<View>(R.id.l_commit).performClick()
        confirmGrab()
        val message = com.valroren.common.R.id.tv_dialog_message_message
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(message) != null } }
        val failed = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(message) != null }
        assertEquals(hall.getString(R.string.order_receive_fail_message),
            failed.findViewById<TextView>(message).text.toString())
        failed.findViewById<View>(com.valroren.common.R.id.tv_dialog_message_cancel).performClick()
        waitUntil { shown(hall) == listOf("A20261215105") }

        // The success screen is built from the intent captured at the grab and must show the
        // grabbed order's number.
        val screen = Robolectric.buildActivity(OrderSuccessActivity::class.java, success).setup().get()
        assertEquals("A20261215101", screen.orderDetail?.order_number)
        assertEquals(listOf("继续抢单", "查看待服务订单"), listOf(R.id.tv_index, R.id.tv_go).map { screen.findViewById<TextView>(it).text.toString() })
        // Its go button opens the ready screen and finishes the success screen.
        screen.findViewById<View>(R.id.tv_go).performClick()
        assertEquals("ready", Screens.opened.last())
        assertEquals(true, screen.isFinishing)
    }
}
