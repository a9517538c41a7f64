/*
 * Exercises the driver's home hub (MainActivity) under Robolectric against a stub server that is
 * loaded once per class from a JSON file, with extra data for the current day added before it
 * starts. Each test logs a driver in first: it requests an SMS code, trades the code the server
 * recorded for a JWT, and saves that JWT in the user service. It then builds the hub and waits for
 * the title to show the driver's name. From there the tests click entries and check the screens
 * opened, the intents started, the figures shown, the requests counted, the services and alarm,
 * and the dialogs. Recorded requests are cleared before each test, but server data persists across
 * tests, so a test that changes it restores it in a finally block.
 */
package com.valroren.main.home

import android.Manifest
import android.app.AlarmManager
import android.content.pm.PackageManager
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valroren.common.model.DriverInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.main.R
import com.valroren.main.ScreenTesting
import com.valroren.main.ScreenTesting.lastToast
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.ui.home.HomeSettingActivity
import com.valroren.main.ui.home.MainActivity
import com.valroren.main.utils.LocationUtil
import com.valroren.user.MyActivity
import com.valroren.user.texts
import com.valroren.user.wallet.WalletActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import androidx.work.WorkManager
import com.valroren.main.alarm.FloatingWindowService
import com.valroren.main.alarm.LocationService
import com.valroren.main.pointAppAt
import server.Server
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.valroren.main.order.Screens.Companion.opened

@RunWith(RobolectricTestRunner::class)
class HomeHubTest {

    companion object {
        /**
         * Shared by every test in the class and set up once in startServer; base is the app's base
         * URL that pointAppAt returns for this server.
         */
        lateinit var server: Server
        lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // today runs on the parsed JSON through also before the Server is built, so the added
            // record and order are part of the data from the first request.
            server = Server(JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.also(::today))
            base = pointAppAt(server)
        }

        /** 张师傅's day so far: a trip completed and settled, an activity reward, six hours on duty. */
        private fun today(db: JsonObject) {
            // Today's date as yyyy-MM-dd, so the record (09:00) and the order's use time (07:00)
            // both fall on the current day whenever the tests run.
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
            // Only the first driver is changed; the figures test expects its duration of 6 to show
            // as "6" in tv_hour.
            val driver = db.getAsJsonArray("drivers")[0].asJsonObject
            driver.addProperty("today_online_duration", 6)
            // The figures test expects this money of 500 to show as reward "5.00".
            driver.getAsJsonArray("records").add(JsonParser.parseString("""{"action_type": 1000, "income_type": 1, "money": 500, "created_at": "$day 09:00:00"}"""))
            // A completed order for driver 1 whose settlement driver_money of 9600 the figures
            // test expects to show as income "96.00".
            db.getAsJsonArray("orders").add(JsonParser.parseString("""{"id": 108, "order_number": "A20261215108", "company_id": 1, "status": "COMPLETED",
                "driver_id": 1, "vehicle_id": 1, "use_time": "$day 07:00:00", "base_amount": 12000, "order_settlement": {"driver_money": 9600}}"""))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun clearRequests() {
        // Only the request log is reset, so requests(path) counts calls made by the current test
        // alone; the server's data is not reset.
        server.requests.clear()
    }

    /**
     * Adds each pair as a form field, then posts synchronously with a new OkHttpClient to base +
     * path and returns the raw response body.
     */
    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return OkHttpClient().newCall(Request.Builder().url(base + path).post(form).build()).execute().body()!!.string()
    }

    /**
     * The SMS request must come first, because server.smsCode(phone) reads the code the server
     * stored for that phone, and !! fails if none was stored. The JWT, uuid and driver_status come
     * from the login response's data object.
     */
    private fun loggedIn(phone: String) {
        post("api/driver/common/tool/SmsSend", "phone" to phone, "type" to "login")
        val data = JsonParser.parseString(post("api/driver/common/driverLogin/login", "phone" to phone, "sms_code" to server.smsCode(phone)!!))
            .asJsonObject.getAsJsonObject("data")
        UserServiceProvider.getUserService().saveFirstStart(true)
        UserServiceProvider.getUserService().saveJwtInfo(DriverInfo(data.get("driver_status").asInt, data.get("jwt").asString, data.get("uuid").asString))
    }

    /**
     * Login happens before the activity is built, so the hub starts with the saved JWT. waitUntil
     * returns once the title shows the expected driver name, which means the driver data has
     * loaded.
     */
    private fun openHub(phone: String, name: String): MainActivity {
        loggedIn(phone)
        val hub = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { hub.findViewById<TextView>(R.id.tv_title).text.toString() == name }
        return hub
    }

    /**
     * Exact path match, counted over the requests recorded since the last clear.
     */
    private fun requests(path: String) = server.requests.count { it.path == path }

    @Test
    fun hubShowsTheDriverAndItsEntriesOpenTheirScreens() {
        val hub = openHub("13800000001", "张师傅")
        assertEquals("出车", hub.findViewById<TextView>(R.id.tv_go).text.toString())
        // every entry shows a word, and the refresh layout has its content (no library warning)
        for (id in listOf(R.id.l_wallet, R.id.l_record, R.id.l_hall, R.id.l_snatch, R.id.l_my, R.id.tv_setting, R.id.l_go))
            assertTrue(texts(hub.findViewById(id)).any { it.isNotBlank() })
        assertFalse(texts(hub.window.decorView).any { "SmartRefreshLayout" in it })

        // Each click is awaited until the last entry of opened, the list of screen names recorded
        // by Screens, is the expected one. This keeps the next click from racing the previous
        // screen.
        for ((id, screen) in listOf(R.id.l_hall to "hall", R.id.l_snatch to "ready", R.id.l_record to "record")) {
            hub.findViewById<android.view.View>(id).performClick()
            waitUntil { opened.lastOrNull() == screen }
        }
        // The stub data has an upcoming order, so the tip is visible, and clicking it opens the
        // detail screen for order 102.
        assertEquals(android.view.View.VISIBLE, hub.findViewById<android.view.View>(R.id.l_order_tip).visibility)
        assertEquals("等待出发接乘客", hub.findViewById<TextView>(R.id.tv_go_order).text.toString())
        hub.findViewById<android.view.View>(R.id.l_order_tip).performClick()
        assertEquals("detail:102", opened.last())
        // nextStartedActivity removes the intent it returns, so each check below looks at the
        // activity started by the click just before it.
        val started = shadowOf(hub)
        hub.findViewById<android.view.View>(R.id.tv_title).performClick()
        // The title click is checked at once, while the wallet, my and setting clicks need
        // waitUntil on peekNextStartedActivity before the intent appears.
        assertEquals("com.valroren.main.ui.controlroom.ControlRoomActivity", started.nextStartedActivity.component?.className)
        hub.findViewById<android.view.View>(R.id.l_wallet).performClick()
        waitUntil { started.peekNextStartedActivity() != null }
        assertEquals(WalletActivity::class.java.name, started.nextStartedActivity.component?.className)
        hub.findViewById<android.view.View>(R.id.l_my).performClick()
        waitUntil { started.peekNextStartedActivity() != null }
        assertEquals(MyActivity::class.java.name, started.nextStartedActivity.component?.className)
        hub.findViewById<android.view.View>(R.id.tv_setting).performClick()
        waitUntil { started.peekNextStartedActivity() != null }
        assertEquals(HomeSettingActivity::class.java.name, started.nextStartedActivity.component?.className)
    }

    @Test
    fun hubShowsTodaysFiguresFromTheDriversOrdersAndRecords() {
        val hub = openHub("13800000001", "张师傅")
        assertEquals("6", hub.findViewById<TextView>(R.id.tv_hour).text.toString())
        assertEquals(listOf("96.00", "5.00"), listOf(R.id.tv_income, R.id.tv_reward).map { hub.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun goingOnAndOffDutyIsSentShownAndRunsTheLocationServiceMeanwhile() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions are granted before going on duty, so the click goes straight to the on-duty
        // request instead of stopping at a permission prompt, as in
        // refusedLocationKeepsTheDriverOffDuty.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val hub = openHub("13800000001", "张师傅")
        hub.findViewById<android.view.View>(R.id.l_go).performClick()
        waitUntil { hub.findViewById<TextView>(R.id.tv_go).text.toString() == "收车" }

        // Exactly one on-duty request is expected since the per-test clear.
        assertEquals(1, requests("api/driver/logic/driverStatus/on"))
        assertTrue(LocationUtil.getInstance().isDriver)
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // the alarm's check starts the service again
        val alarms = shadowOf(hub.getSystemService(AlarmManager::class.java))
        alarms.scheduledAlarms.single().operation!!.send()
        ShadowLooper.idleMainLooper()
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStartedService.component?.className)

        hub.findViewById<android.view.View>(R.id.l_go).performClick()
        waitUntil { hub.findViewById<TextView>(R.id.tv_go).text.toString() == "出车" }
        assertEquals(1, requests("api/driver/logic/driverStatus/off"))
        // Going off duty must both cancel the alarm and stop the service.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertEquals(LocationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun refusedLocationKeepsTheDriverOffDuty() {
        // No location permission is granted here, so the click makes the hub ask for it.
        val hub = openHub("13800000001", "张师傅")
        hub.findViewById<android.view.View>(R.id.l_go).performClick()
        waitUntil { shadowOf(hub).lastRequestedPermission != null }
        val asked = shadowOf(hub).lastRequestedPermission
        // The test answers the request with its own code and permissions, marking each one
        // PERMISSION_DENIED, as a user refusing all of them would.
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()

        assertEquals("请先开启定位权限再出车", lastToast())
        // After a refusal no on-duty request goes out, isDriver stays false and the button label
        // does not change.
        assertEquals(0, requests("api/driver/logic/driverStatus/on"))
        assertFalse(LocationUtil.getInstance().isDriver)
        assertEquals("出车", hub.findViewById<TextView>(R.id.tv_go).text.toString())
    }

    @Test
    fun withTheOverlayAllowedTheHubStartsTheFloatingWindowAndANonDispatcherGetsNoControlRoom() {
        // Overlay permission is set and the initialization provider is started before the hub is
        // opened.
        ShadowSettings.setCanDrawOverlays(true)
        ScreenTesting.startInitializationProvider()
        // The second stub driver. Its title click starts no activity, as asserted at the end of
        // this test.
        val hub = openHub("13800000002", "李师傅")

        // The first service the hub starts is the floating window, with is_up set to true.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(FloatingWindowService::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("is_up", false))
        // Robolectric only records started services, so the test builds the service from the
        // captured intent and runs onStartCommand to have it add its view.
        val window = Robolectric.buildService(FloatingWindowService::class.java, started).create().startCommand(0, 1).get()
        // Searches the views added through the shadow window manager for the switch image; single
        // requires exactly one of them.
        val toggle = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(window.getSystemService(android.view.WindowManager::class.java))
            .views.mapNotNull { it.findViewById<android.widget.ImageView>(R.id.iv_alert_switch) }.single()
        assertTrue(toggle.drawable != null)
        assertTrue(window.isOnDuty)
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE,
            hub.packageManager.getServiceInfo(android.content.ComponentName(hub, FloatingWindowService::class.java), 0).foregroundServiceType)
        // Exactly one piece of work is registered under the unique name keep_alive.
        assertEquals(1, WorkManager.getInstance(hub).getWorkInfosForUniqueWork("keep_alive").get().size)
        hub.findViewById<android.view.View>(R.id.tv_title).performClick()
        assertEquals(null, shadowOf(hub).nextStartedActivity)
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedAndOpensTheAppMarket() {
        // Publishing version "2" makes the hub offer an update. The finally block restores "1",
        // because the server is shared with the other tests in this class.
        server.release("2", 0, "")
        try {
            val hub = openHub("13800000001", "张师傅")
            ShadowLooper.idleMainLooper()
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertEquals("发现新版本，立即更新", dialog.findViewById<TextView>(R.id.tv_dialog_message_confirm).text.toString())
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
            dialog.findViewById<android.view.View>(R.id.sl_confirm).performClick()
            val market = shadowOf(hub).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW, market.action)
            // The market URI is built from the app's own package name.
            assertEquals("market://details?id=" + hub.packageName, market.data.toString())
        } finally {
            server.release("1", 0, "")
        }
    }
}
