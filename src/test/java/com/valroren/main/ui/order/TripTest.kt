/*
 * Drives the driver's order screens in Robolectric against a local server. Each test logs in,
 * opens a real activity and acts on it through clicks, slides and typed text, then checks both
 * what the screen shows and what the backend recorded. Order state is moved either by sliding the
 * detail screen or directly through ApiManager calls. It is read back with status(), so assertions
 * see the server's state rather than the screen's. Every test starts from the same login,
 * permissions and fixed location set in driverAtTheAirport, and the backend is stopped after each
 * one.
 */
package com.valroren.main.ui.order

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valroren.main.ui.order.adapter.ChatConversationsAdapter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.valroren.common.provider.UserServiceProvider
import com.valroren.user.manager.UserManager
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.Backend
import com.valroren.main.R
import com.valroren.main.ScreenTesting.lastToast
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.valroren.main.order.Screens.Companion.opened

@RunWith(RobolectricTestRunner::class)
class TripTest {

    /**
     * Recreated and logged in before every test. Its server records each request, which sent() and
     * status() read.
     */
    private lateinit var backend: Backend
    /**
     * Holds the controllers of detail screens opened through openDetail, so stop() can pause, stop
     * and destroy them. Activities that a test builds directly are not added here.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun driverAtTheAirport() {
        backend = Backend()
        backend.login("13800000004")
        // The store outlives a test: an earlier trip's once-per-order upload marks must not skip this one's
        listOf("track_start_uploaded_106", "track_end_uploaded_106").forEach { UserManager.mmkv.remove(it) }
        // Location and audio are granted up front, so the location and recording paths run without
        // waiting on a grant.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO)
        val here = AMapLocation("gps").apply { latitude = 30.2290; longitude = 120.4340 }
        // The same fix goes into LocationUtil's cached lastLocation and into the location client,
        // so both sources agree. The refresh check later expects its latitude 30.2290 as the
        // string 30.229.
        LocationUtil.getInstance().lastLocation = here
        AMapLocationClient.setDeviceLocation(here)
    }

    @After
    fun stop() {
        // Each screen goes through its teardown in lifecycle order while the server is still up,
        // and only then is the backend stopped.
        screens.forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Reads the status from the backend rather than from the screen. The !! calls make a missing
     * order or status throw, which fails the test.
     */
    private fun status(id: String) = runBlocking { ApiManager.getApi().getOrderDetail(id).data!!.order_status!!.order_status }

    /**
     * Returns the parameters of every recorded request whose path ends with path, in the order
     * received. An empty list means no such request was made.
     */
    private fun sent(path: String) = backend.server.requests.filter { it.path.endsWith(path) }.map { it.params }

    private fun click(view: View) {
        // Advances the main looper's clock by one second first, running anything posted within
        // that time, so the click lands on a settled screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun slide(view: View) {
        // Forces a 600 by 100 layout so the width is nonzero. The drag then runs down at x 0,
        // moves to x 600 and lifts at x 600, all at y 1 and all stamped with the same time t.
        view.layout(0, 0, 600, 100)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to view.width.toFloat(), MotionEvent.ACTION_UP to view.width.toFloat())
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 1f, 0)) }
    }

    /**
     * Starts OrderDetailActivity for the id. It returns only once the view model holds the detail
     * and the status label is filled, so callers can read the bound views at once.
     */
    private fun openDetail(id: String): OrderDetailActivity {
        val intent = Intent(backend.app, OrderDetailActivity::class.java).putExtra("id", id)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().also { screens += it }.get()
        waitUntil { detail.mViewModel.detailLiveData.value != null && detail.mBinding.layoutDetail.orderStatus.text.isNotEmpty() }
        return detail
    }

    private fun moveTo(detail: OrderDetailActivity, text: String) {
        // Sleeps just past the screen's pollDelayMillis so the slide comes after that interval. It
        // then waits until the status label reads text.
        Thread.sleep(detail.pollDelayMillis + 50)
        slide(detail.mBinding.layoutDetail.slideChange)
        waitUntil { detail.mBinding.layoutDetail.orderStatus.text.toString() == text }
    }

    @Test
    fun theSlideMovesTheOrderOnAndTheRouteIsUploaded() {
        val detail = openDetail("106")
        val view = detail.mBinding.layoutDetail
        assertEquals("萧山国际机场T3", view.tvStart.text.toString())
        assertEquals("湖滨银泰", view.tvEnd.text.toString())
        // Order 106 starts at its first stage, so the slide button offers to go and pick the
        // passenger up.
        assertEquals("等待出发接乘客", view.orderStatus.text.toString())
        assertEquals("滑动去接乘客", view.changeBtn.text.toString())
        // startsWith allows a suffix after the amount.
        assertTrue(view.tvOrderMoney.text.toString().startsWith("200.00"))

        moveTo(detail, "前往乘客起点")
        assertEquals("GOING_TO_PICKUP", status("106"))
        waitUntil { sent("logic/order/orderDetail").isNotEmpty() }
        assertEquals(listOf("106"), sent("logic/order/orderDetail").map { it["order_id"] })
        // single() also proves the slide sent exactly one refresh, from DRIVER_RECEIVED to
        // GOING_TO_PICKUP. It carries the setup latitude 30.2290 rendered as 30.229.
        val refresh = sent("logic/order/refresh").single()
        assertEquals("DRIVER_RECEIVED" to "GOING_TO_PICKUP", refresh["order_status"] to refresh["order_sub_status"])
        assertEquals("30.229", refresh["latitude"])
        // Leaving for pickup uploads the route. The reported oss_url must be a path this same
        // server actually received, so the address points at a file that was really sent.
        waitUntil { sent("logic/driverLocation/upMapInfo").isNotEmpty() && sent("logic/lieying/createTrace").isNotEmpty() }
        val upload = sent("logic/driverLocation/upMapInfo").single()
        assertEquals("106", upload["order_id"])
        assertTrue(backend.server.requests.any { it.path == upload["oss_url"] })
        // 导航中的位置变化上报剩余里程
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { latitude = 30.2300; longitude = 120.4300 })
        waitUntil { sent("logic/driverLocation/upOrderSurplusDistance").isNotEmpty() }
        // Only the latest report is checked, and only that its remaining distance is positive.
        assertTrue(sent("logic/driverLocation/upOrderSurplusDistance").last()["remaining_distance"]!!.toInt() > 0)

        moveTo(detail, "到达乘客起点")
        assertEquals("ARRIVED_AT_PICKUP", status("106"))

        // 播报模式：选静音
        click(detail.mBinding.lVoice)
        // The voice choice is made in a popup window, found as the app's latest popup. Choosing
        // mute also sets routeMode to 0.
        click(shadowOf(backend.app).latestPopupWindow.contentView.findViewById(R.id.tv_voice_close))
        assertEquals("静音", detail.mBinding.tvVoice.text.toString())
        assertEquals(0, detail.routeMode)
    }

    @Test
    fun onTheTripAnOnDutyDriverReportsEachFixAndTheOrdersTrackFills() {
        // Puts the driver on duty and the order on the way to pickup directly on the server before
        // the screen opens, with no slide.
        runBlocking {
            ApiManager.getApi().driverStatusOn()
            ApiManager.getApi().orderRefresh("106", "DRIVER_RECEIVED", "GOING_TO_PICKUP", 30.229, 120.434, 0, "0", "0", 0, "")
        }
        // isDriver is reset here, so the wait below proves that opening the detail screen sets it
        // again.
        LocationUtil.getInstance().isDriver = false
        LocationUtil.getInstance().startLocation()
        openDetail("106")
        waitUntil { LocationUtil.getInstance().isDriver }

        // Two fixes 0.01 degree apart. The order's trace must then hold both latitudes, 30.24 and
        // 30.25, compared as doubles.
        for (lat in listOf(30.2400, 30.2500)) AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { latitude = lat; longitude = 120.4000 })
        waitUntil { runBlocking { ApiManager.getApi().getTrace("106").data!! }.map { it.latitude }.containsAll(listOf(30.24, 30.25)) }
    }

    @Test
    fun aWrongPhoneTailIsRefusedAndTheRightOneLetsThePassengerIn() {
        runBlocking {
            // Two refreshes move order 106 through pickup to ARRIVED_AT_PICKUP. At that stage a
            // slide asks for the passenger's phone tail instead of moving the order on.
            ApiManager.getApi().orderRefresh("106", "DRIVER_RECEIVED", "GOING_TO_PICKUP", 30.229, 120.434, 0, "0", "0", 0, "")
            ApiManager.getApi().orderRefresh("106", "GOING_TO_PICKUP", "ARRIVED_AT_PICKUP", 30.229, 120.434, 0, "0", "0", 0, "")
        }
        val detail = openDetail("106")
        Thread.sleep(detail.pollDelayMillis + 50)
        slide(detail.mBinding.layoutDetail.slideChange)
        // The slide starts OrderPhoneCheckActivity. peek waits for it without consuming it, and
        // the next line takes it.
        waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val asked = shadowOf(detail).nextStartedActivity
        assertEquals(OrderPhoneCheckActivity::class.java.name, asked.component?.className)

        // Built from the very intent the detail screen sent, so it carries the same order extras.
        val check = Robolectric.buildActivity(OrderPhoneCheckActivity::class.java, asked).setup().get()
        check.mBinding.phoneNum.setText("1234")
        // The check runs as soon as four digits are typed, with no click. A wrong tail only shows
        // a toast, and the order stays at ARRIVED_AT_PICKUP.
        waitUntil { lastToast() == "手机尾号不正确" }
        assertEquals("ARRIVED_AT_PICKUP", status("106"))

        // 2222 is the tail this order accepts. The check screen finishes, and the detail screen
        // moves to the destination stage.
        check.mBinding.phoneNum.setText("2222")
        waitUntil { check.isFinishing }
        waitUntil { detail.mBinding.layoutDetail.orderStatus.text.toString() == "前往乘客终点" }
        assertEquals("GOING_TO_DESTINATION", status("106"))
        // 送乘客途中开始录音，录音记在本单名下
        waitUntil { shadowOf(backend.app).peekNextStartedService()?.component?.className == AudioRecordService::class.java.name }
        // order_id on the stored user info is an Int, so it is compared with 106 rather than with
        // the string id.
        assertEquals(106, UserServiceProvider.getUserInfo()!!.order_id)
    }

    @Test
    fun finishingACharterAddsTheFeesAndOpensTheSettlement() {
        // Opens the finish screen directly for charter order 107. The charter fee block appears
        // once the order is loaded.
        val finish = Robolectric.buildActivity(OrderFinishActivity::class.java,
            Intent(backend.app, OrderFinishActivity::class.java).putExtra("id", "107")).setup().get()
        val view = finish.mBinding
        waitUntil { view.layoutCharterExtra.visibility == View.VISIBLE }
        // Toll and parking are typed in yuan, overtime in minutes and over-distance in kilometres.
        view.etToll.setText("20")
        view.etParking.setText("10")
        view.etOvertime.setText("30")
        view.etOverDistance.setText("5")
        // 超时 30 分钟 × 150 分 + 超距 5 公里 × 400 分 = 65.00 元，全额计入收款
        waitUntil { view.tvCharterFeeTotal.text.toString().startsWith("65.00") }
        // The collect button already shows the full total, 395.00, once the fees above are
        // entered.
        assertEquals("发起收款395.00元", view.changeBtn.text.toString())

        slide(view.slideChange)
        // The slide opens a confirm dialog. Only after its confirm button does the order complete
        // and the settlement open.
        val keep = ShadowDialog.getLatestDialog()
        click(keep.findViewById(R.id.tv_dialog_keep_confirm))
        waitUntil { shadowOf(finish).peekNextStartedActivity() != null }
        val money = shadowOf(finish).nextStartedActivity
        assertEquals(OrderMoneyActivity::class.java.name, money.component?.className)
        assertEquals("395.00", money.getStringExtra("extra_total_amount"))
        assertEquals("COMPLETED", status("107"))
        // total_price is kept in fen, so 395.00 yuan is 39500.
        assertEquals(39500.0, runBlocking { ApiManager.getApi().getOrderDetail("107").data!!.total_price }, 0.0)
        val done = sent("logic/order/refresh").single()
        // Toll 20 and parking 10 go out in fen as 2000 and 1000, while minutes and kilometres go
        // out as typed.
        assertEquals(listOf("2000", "1000", "30", "5", "2"),
            listOf(done["toll_charge"], done["parking_fee"], done["overtime_minutes"], done["overdistance_km"], done["is_driver_off"]))
        assertTrue(finish.isFinishing)
        // Completing the order also stops AudioRecordService.
        assertEquals(AudioRecordService::class.java.name, shadowOf(backend.app).nextStoppedService.component?.className)
    }

    @Test
    fun theSettlementShowsTheOrderAndCallsCustomerService() {
        // The amount shown is the extra_total_amount extra, 382.00, taken as is. The order id and
        // route come from the backend's order 107.
        val money = Robolectric.buildActivity(OrderMoneyActivity::class.java,
            Intent(backend.app, OrderMoneyActivity::class.java).putExtra("id", "107").putExtra("extra_total_amount", "382.00")).setup().get()
        waitUntil { money.mBinding.tvOrderId.text.toString() == "B20261215107" }
        assertTrue(money.mBinding.tvOrderMoney.text.toString().startsWith("382.00"))
        assertEquals("杭州东站", money.mBinding.tvStart.text.toString())
        assertEquals("千岛湖", money.mBinding.tvEnd.text.toString())

        click(money.mBinding.tvCustomer)
        // The customer service dialog's call button dials the number. Afterwards tvGo opens
        // OrderReadyActivity and closes the settlement.
        click(ShadowDialog.getLatestDialog().findViewById(com.valroren.common.R.id.tv_call))
        assertEquals("tel:01012345678", shadowOf(money).nextStartedActivity.data.toString())
        click(money.mBinding.tvGo)
        assertEquals(OrderReadyActivity::class.java.name, shadowOf(money).nextStartedActivity.component?.className)
        assertTrue(money.isFinishing)
    }

    @Test
    fun aMessageSentToThePassengerAppearsInTheConversation() {
        val detail = openDetail("106")
        click(detail.mBinding.layoutDetail.ivMsg)
        shadowOf(Looper.getMainLooper()).idle()
        // The chat dialog is picked as the last shown dialog that has a send button, so any other
        // dialog open at the same time is skipped.
        val chat = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.iv_chat_send) != null }
        chat.findViewById<TextView>(R.id.tv_msg).text = "我已到达，请到3号门"
        click(chat.findViewById(R.id.iv_chat_send))
        val conversation = chat.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatConversationsAdapter
        // Sending appends the text to the conversation adapter and clears the input box.
        assertEquals("我已到达，请到3号门", conversation.items.last())
        assertEquals("", chat.findViewById<TextView>(R.id.tv_msg).text.toString())
    }

    @Test
    fun anOrderTheServerCancelledEndsTheTripWithItsMessage() {
        val detail = openDetail("106")
        // The server cancels while the screen still shows the old state, and the next slide is
        // what brings up the cancellation.
        backend.server.cancelOrder("106")
        Thread.sleep(detail.pollDelayMillis + 50)
        slide(detail.mBinding.layoutDetail.slideChange)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(com.valroren.common.R.id.tv_dialog_message_title)?.text?.toString() == "订单已取消" }
        assertTrue(detail.mViewModel.cancelled)
        click(ShadowDialog.getLatestDialog().findViewById(com.valroren.common.R.id.tv_dialog_message_cancel))
        // opened records screen names, and the trip ends with the main screen as the latest.
        waitUntil { opened.lastOrNull() == "main" }
        assertEquals("CANCELLED", status("106"))
    }
}
