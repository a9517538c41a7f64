/*
 * Robolectric tests of the order detail screen for order 102, driven against a local Backend. Each
 * test opens the screen through MainService.toOrderDetail, as the app does, then waits on the view
 * model's status or the map and navigation state. Slides and other clicks move the trip on, and
 * the tests check the requests the server recorded. advance and direct API calls change the order
 * on the server first, to start from a later status or to trigger a destination change or a
 * reassignment. setUp grants location and audio permissions and sets a starting device location,
 * and tearDown destroys AMapNavi and stops the backend.
 */
package com.valroren.main.ui.order

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.navi.AMapNavi
import com.valroren.main.Backend
import com.valroren.main.ScreenTesting.lastToast
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.service.MainService
import org.robolectric.shadows.ShadowDialog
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.valroren.main.order.Screens.Companion.opened

@RunWith(RobolectricTestRunner::class)
class OrderDetailV2Test {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
        backend.login()
        com.valroren.framework.manager.ActivityManager.finishAllActivities()
        // Both permissions are granted up front, so location and audio recording run without a
        // permission request.
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO)
        // This is the starting position the location client reports. slidingMovesTheTripOn later
        // moves it before the arrival slide.
        moveTo(30.2907, 120.2127)
        LocationUtil.getInstance().startLocation()
    }

    @After
    fun stop() {
        // The tests reach AMapNavi through getInstance, so it is destroyed here together with the
        // backend.
        AMapNavi.destroy()
        backend.stop()
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        // Sets the location that AMapLocationClient hands out, in place of a GPS fix.
        AMapLocationClient.setDeviceLocation(AMapLocation("gps").apply { this.latitude = latitude; this.longitude = longitude })
    }

    /** Opened as the app opens it, through the main module's toOrderDetail. */
    private fun open(orderId: String): OrderDetailV2Activity {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainService().toOrderDetail(from, orderId)
        // The start is taken from the launching activity and then cleared, so that activity's
        // queue is empty for the next open.
        val intent = shadowOf(from).nextStartedActivity.also { shadowOf(from).clearNextStartedActivities() }
        return Robolectric.buildActivity(OrderDetailV2Activity::class.java, intent).setup().get()
    }

    private fun slide(activity: OrderDetailV2Activity) {
        val view = activity.mBinding.layoutDetail.slideChange
        // The view is laid out 600 px wide, so view.width is non-zero. The touch goes down at x =
        // 0 and moves and lifts at x = 600, a full-width swipe with one timestamp.
        view.layout(0, 0, 600, 100)
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to view.width.toFloat(), MotionEvent.ACTION_UP to view.width.toFloat())) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 0f, 0))
        }
    }

    /** Lets the 5 s detail poll come round. */
    private fun nextPoll() = ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

    /**
     * This is null until the first detail response has arrived, so waits on it keep polling until
     * then.
     */
    private fun status(activity: OrderDetailV2Activity) = activity.mViewModel.detailLiveData.value?.order_status?.order_status

    /**
     * Matches only the exact path under api/driver/logic, so requests to other prefixes are never
     * counted.
     */
    private fun requests(path: String) = backend.server.requests.filter { it.path == "api/driver/logic/$path" }

    @Test
    fun openingAnOrderShowsItsTripAndPlansTheRoute() {
        val activity = open("102")
        waitUntil { activity.mBinding.layoutDetail.tvStart.text.toString() == "杭州东站" }

        assertEquals("萧山国际机场T3", activity.mBinding.layoutDetail.tvEnd.text.toString())
        assertEquals("4321", activity.mBinding.layoutDetail.tv.text.toString())
        assertEquals("300.00", activity.mBinding.layoutDetail.tvOrderMoney.text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.layoutDetail.clDetail.visibility)
        waitUntil { activity.mBinding.mapView.map.polylines.isNotEmpty() }
        // The car number comes from the logged-in driver's vehicle and is set on the navigator
        // once it is ready.
        waitUntil { AMapNavi.getInstance(activity).carInfo?.carNumber == "浙A12345" }
    }

    @Test
    fun slidingMovesTheTripOnWithThePhoneCheckAtPickUp() {
        val activity = open("102")
        waitUntil { status(activity) == "DRIVER_RECEIVED" }
        slide(activity)
        waitUntil { status(activity) == "GOING_TO_PICKUP" }
        // The refresh request carries the status the order is leaving, DRIVER_RECEIVED, not the
        // new one.
        assertEquals("DRIVER_RECEIVED", requests("order/refresh").last().params["order_status"])
        waitUntil { requests("driverLocation/upOrderSurplusDistance").isNotEmpty() }
        waitUntil { requests("driverLocation/upMapInfo").any { it.params["way"] == "1" } }
        val routeFile = requests("driverLocation/upMapInfo").last().params["oss_url"]!!
        // oss_url is expected to name a file the app uploaded to the same server, so a request at
        // that path must exist.
        assertTrue(backend.server.requests.any { it.path == routeFile })

        // The device is moved before the slide that is expected to reach ARRIVED_AT_PICKUP.
        moveTo(30.2295, 120.4344)
        slide(activity)
        waitUntil { status(activity) == "ARRIVED_AT_PICKUP" }
        slide(activity)
        // At pickup, the slide opens OrderPhoneCheckActivity for a result instead of changing
        // status. Its model extra is 4321, the value shown in tv.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val check = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.valroren.main.ui.order.OrderPhoneCheckActivity", check.component?.className)
        assertEquals("4321", check.getStringExtra("model"))
        // Returning RESULT_OK moves the order to GOING_TO_DESTINATION and starts
        // AudioRecordService.
        shadowOf(activity).receiveResult(check, Activity.RESULT_OK, null)
        waitUntil { status(activity) == "GOING_TO_DESTINATION" }
        waitUntil { shadowOf(backend.app).peekNextStartedService()?.component?.className == "com.valroren.main.recording.AudioRecordService" }

        slide(activity)
        waitUntil { status(activity) == "ARRIVED_AT_DESTINATION" }
        slide(activity)
        // The last slide opens OrderFinishActivity, and this is asserted without a wait.
        assertEquals("com.valroren.main.ui.order.OrderFinishActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * zipWithNext turns the statuses into steps: (A, B, C) becomes A→B, then B→C. check throws
     * IllegalStateException if any refresh fails.
     */
    private fun advance(vararg statuses: String) = runBlocking {
        statuses.toList().zipWithNext().forEach { (from, to) ->
            check(ApiManager.getApi().orderRefresh("102", from, to, 30.25, 120.3, 0, "0", "0", 0, "0").isSuccess())
        }
    }

    @Test
    fun aChangedDestinationIsShownAndItsNewRouteReportedOnConfirm() {
        advance("DRIVER_RECEIVED", "GOING_TO_PICKUP")
        val activity = open("102")
        waitUntil { status(activity) == "GOING_TO_PICKUP" }
        // The server changes order 102's destination. The screen only learns of it at the next
        // poll.
        backend.server.changeAddress(102, 2, "西湖文化广场", "30.2789", "120.1654")

        nextPoll()
        waitUntil { activity.mBinding.clUpAddressLayout.visibility == View.VISIBLE }
        assertEquals("西湖文化广场", activity.mBinding.tvUpAddressName.text.toString())
        activity.mBinding.lUpCommit.performClick()
        // Confirming hides the banner at once. The new route is reported with a non-zero
        // order_destination_id.
        assertEquals(View.GONE, activity.mBinding.clUpAddressLayout.visibility)
        waitUntil { requests("driverLocation/upMapInfo").any { it.params["order_destination_id"] != "0" } }
        val receipt = requests("driverLocation/upMapInfo").last { it.params["order_destination_id"] != "0" }
        // The report's modifySessionId must match the one held in the current detail record.
        assertEquals(activity.mViewModel.detailLiveData.value?.order_destination_record?.modify_session_id, receipt.params["modifySessionId"])
        assertTrue(backend.server.requests.any { it.path == receipt.params["oss_url"] })
        val detail = runBlocking { ApiManager.getApi().getOrderDetail("102").data!! }
        // After the report, the server's detail marks the changed destination as route-planned
        // with is_plan_route 1.
        assertEquals(1, detail.order_destination_record?.is_plan_route)
    }

    @Test
    fun anOrderGivenToAnotherDriverShowsTheEndedDialogAndLeaves() {
        val activity = open("102")
        waitUntil { status(activity) == "DRIVER_RECEIVED" }
        // The order is reassigned on the server. The next slide's refresh then meets the change,
        // and the screen shows the ended dialog.
        runBlocking { check(ApiManager.getApi().changeDriver("102", "2", "2").isSuccess()) }
        slide(activity)

        waitUntil { activity.endedDialog?.isShowing == true }
        val dialog = activity.endedDialog!!
        assertEquals("订单已改派", dialog.findViewById<android.widget.TextView>(com.valroren.common.R.id.tv_dialog_message_message).text.toString())
        dialog.findViewById<View>(com.valroren.common.R.id.tv_dialog_message_confirm).performClick()
        assertTrue(activity.isFinishing)
        // Confirming finishes the screen and starts only the main screen.
        assertEquals(listOf("main"), opened)
    }

    @Test
    fun aFinishedOrderShowsItsDrivenTrack() {
        advance("DRIVER_RECEIVED", "GOING_TO_PICKUP", "ARRIVED_AT_PICKUP", "GOING_TO_DESTINATION")
        runBlocking {
            // Three positions are sent in order while the trip is under way, to be returned later
            // as the driven track.
            for ((lat, lng) in listOf(30.27 to 120.25, 30.25 to 120.35, 30.23 to 120.43)) {
                ApiManager.getApi().driverLocationUp(com.valroren.common.model.AMapPointInfo(latitude = lat, longitude = lng, location_time = "1"))
            }
        }
        advance("GOING_TO_DESTINATION", "ARRIVED_AT_DESTINATION", "COMPLETED")
        val activity = open("102")

        waitUntil { activity.mViewModel.pickupLiveData.value != null }
        val history = activity.mViewModel.pickupLiveData.value!!
        // The single actual line holds the three sent points in the order they were sent.
        assertEquals(listOf(30.27, 30.25, 30.23), history.actualLines.single().points.map { it.latitude })
        assertEquals(1, history.driverPoints.size)
        assertEquals(View.VISIBLE, activity.mBinding.layoutDetailHis.clDetailHis.visibility)
        assertTrue(requests("orderBase/getOrderStatusLocation").isNotEmpty())
    }

    @Test
    fun aPriceTransferGoesThroughItsDialog() {
        val activity = open("102")
        waitUntil { status(activity) == "DRIVER_RECEIVED" }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.mBinding.layoutDetail.lTransfer.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // In the transfer dialog only the amount field is shown; et_num is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(com.valroren.main.R.id.et_num).visibility)
        dialog.findViewById<android.widget.EditText>(com.valroren.main.R.id.et_money).setText("50")
        dialog.findViewById<View>(com.valroren.main.R.id.tv_dialog_message_confirm).performClick()
        // The toast echoes the entered amount, 50.
        assertEquals("50", lastToast())
    }
}
