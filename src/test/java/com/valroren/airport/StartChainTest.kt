/*
 * Runs the app's start chain under Robolectric against a local stub server loaded from
 * stubs/server/data.json: the consent dialog on first start, SMS login, and going straight to the
 * main hub when a jwt is already stored. The companion starts the server once for the class and
 * points the app at it through pointAppAt. The base URL it returns is also used by post to call
 * the server directly. Each test runs between two wipes of the first-start flag, jwt and phone in
 * UserManager.mmkv, so login state from one test never reaches the next. Replies arrive off the
 * main thread, so helpers idle the main looper while they poll.
 */
package com.valroren.airport

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.gson.JsonParser
import com.valroren.common.model.DriverInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.R as FrameworkR
import com.valroren.login.R
import com.valroren.login.SplashActivity
import com.valroren.login.login.LoginActivity
import com.valroren.network.error.ERROR
import com.valroren.main.ui.home.MainActivity
import com.valroren.user.manager.UserManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.valroren.main.pointAppAt
import com.valroren.main.ScreenTesting
import com.amap.api.maps.MapsInitializer
import com.valroren.common.manager.AppEnvironment
import server.Server
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    companion object {
        /**
         * Set once in startServer before any test runs and shared by every test in the class.
         */
        lateinit var server: Server
        lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = Server(File("stubs/server/data.json"))
            // Kept so that post and the unreachable-server test can build URLs against the same
            // server the app uses.
            base = pointAppAt(server)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared so later test classes start without the addresses used here; the
            // unreachable-server test also writes driver.api.debug itself.
            System.clearProperty("driver.api.debug")
            System.clearProperty("driver.environment")
        }
    }

    /**
     * Runs both before and after each test, so a test starts as a fresh install and leaves no
     * login state behind.
     */
    @Before
    @After
    fun freshInstall() {
        listOf(UserManager.IS_FIRST_START_KEY, UserManager.USER_JWT_KEY, UserManager.USER_PHONE_NUMBER).forEach { UserManager.mmkv.remove(it) }
    }

    /**
     * Polls condition for up to 10 seconds, running queued main-looper work between checks so
     * callbacks posted from network threads can land; on timeout it returns quietly and leaves the
     * failure to the caller's assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // One last idle, so work posted just as the condition turned true has run before the
        // caller asserts.
        ShadowLooper.idleMainLooper()
    }

    /** Taps after a pause, as the screens ignore taps that come too fast. */
    private fun tap(view: TextView) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        view.performClick()
    }

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances three seconds of virtual time so splash work queued within that span has run
        // before the caller inspects dialogs or started activities.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return splash
    }

    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // Blocking call made on the test thread; the raw response text is returned for the caller
        // to parse.
        return OkHttpClient().newCall(Request.Builder().url(base + path).post(form).build()).execute().body()!!.string()
    }

    /** A driver who logged in on an earlier run: a live jwt from the server, stored as the app stores it. */
    private fun storedDriver(phone: String) {
        // A code must be requested first, or server.smsCode returns null and the !! below throws.
        post("api/driver/common/tool/SmsSend", "phone" to phone, "type" to "login")
        val data = JsonParser.parseString(post("api/driver/common/driverLogin/login", "phone" to phone, "sms_code" to server.smsCode(phone)!!))
            .asJsonObject.getAsJsonObject("data")
        // Marks consent as given, so the splash does not show the dialog again.
        UserServiceProvider.getUserService().saveFirstStart(true)
        UserServiceProvider.getUserService().saveJwtInfo(DriverInfo(data.get("driver_status").asInt, data.get("jwt").asString, data.get("uuid").asString))
    }

    /** The hub opens at its first page, and nothing else opens. */
    private fun assertHubOpened() {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { started.peekNextStartedActivity() != null }
        val hub = started.nextStartedActivity
        assertEquals(MainActivity::class.java.name, hub.component?.className)
        // -1 as the default makes a missing extra fail instead of passing as index 0.
        assertEquals(0, hub.getIntExtra("index", -1))
        // nextStartedActivity removes each start it returns, so null here means exactly one
        // activity was started.
        assertNull(started.nextStartedActivity)
    }

    /**
     * Reads the text from the custom toast layout's tv_tips view; null when no toast was shown.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(FrameworkR.id.tv_tips)?.text?.toString()

    @Test
    fun firstStartShowsConsentAndAgreeingStoresItAndMovesToLogin() {
        // The initialization provider runs first, yet the map key is still null after launch and
        // is set only once consent is given, as the later asserts check.
        ScreenTesting.startInitializationProvider()
        val splash = launchSplash()
        assertNull(MapsInitializer.getApiKey())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val agree = dialog.findViewById<TextView>(R.id.tv_go)
        assertEquals("同意", agree.text.toString())

        agree.performClick()
        ShadowLooper.idleMainLooper()

        // Agreeing stores the first-start flag, sets the DEBUG environment's map key and starts
        // login.
        assertEquals(true, UserServiceProvider.getUserService().firstStart)
        assertEquals(AppEnvironment.DEBUG.amapKey, MapsInitializer.getApiKey())
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun refusingConsentStaysOnSplash() {
        val splash = launchSplash()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        ShadowLooper.idleMainLooper()

        // Accepts any value but true, so the check does not depend on how an unset flag reads.
        assertNotEquals(true, UserServiceProvider.getUserService().firstStart)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun loginWithSmsCodeStoresJwtAndPhoneAndOpensTheHubForAnApprovedDriver() {
        UserServiceProvider.getUserService().saveFirstStart(true)
        // With consent stored the splash goes on to login; its intent is reused so LoginActivity
        // gets the same extras.
        val toLogin = shadowOf(launchSplash()).nextStartedActivity
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val phone = "13800000002"
        login.findViewById<EditText>(R.id.et_phone).setText(phone)
        tap(login.findViewById<TextView>(R.id.tv_get))
        waitFor { server.smsCode(phone) != null }

        val codeField = login.findViewById<EditText>(R.id.et_code)
        // A wrong code first: the wrong-code toast must appear and the login screen must stay
        // open.
        codeField.setText("000000")
        login.findViewById<AppCompatCheckBox>(R.id.cb_agreement).isChecked = true
        // Waits until the screen marks the login button selected, which it does only with phone,
        // code and agreement filled in.
        waitFor { login.findViewById<TextView>(R.id.tv_login).isSelected }
        tap(login.findViewById<TextView>(R.id.tv_login))
        waitFor { latestToast() == "验证码错误" }
        assertEquals("验证码错误", latestToast())
        assertFalse(login.isFinishing)

        // A fresh code is requested directly, so the second attempt uses the code the server now
        // holds.
        post("api/driver/common/tool/SmsSend", "phone" to phone, "type" to "login")
        codeField.setText(server.smsCode(phone))
        tap(login.findViewById<TextView>(R.id.tv_login))
        waitFor { login.isFinishing }

        // Success stores a non-empty jwt and the phone, finishes login and opens the hub at its
        // first page.
        assertTrue(UserServiceProvider.getDriverInfo()?.jwt!!.isNotEmpty())
        assertEquals(phone, UserServiceProvider.getUserService().getUserPhone())
        assertHubOpened()
    }

    @Test
    fun invalidPhoneIsRefusedBeforeAnyRequest() {
        UserServiceProvider.getUserService().saveFirstStart(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Counts the SmsSend requests the server has seen; equal counts before and after the tap
        // prove the short number never left the app.
        fun smsSent() = server.requests.count { it.path.endsWith("SmsSend") }
        val sent = smsSent()
        // Seven digits, short of the eleven the phone check needs.
        login.findViewById<EditText>(R.id.et_phone).setText("1380000")
        tap(login.findViewById<TextView>(R.id.tv_get))
        ShadowLooper.idleMainLooper()

        assertEquals("请输入正确的手机号", latestToast())
        assertEquals(sent, smsSent())
    }

    @Test
    fun codeRequestToAnUnreachableServerShowsTheNetworkErrorAndKeepsTheButton() {
        UserServiceProvider.getUserService().saveFirstStart(true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Binding port 0 picks a free port, and closing the socket at once leaves a port nothing
        // listens on, so connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // Changed after the login screen was built; the test relies on the next request reading
        // the new address.
        System.setProperty("driver.api.debug", "http://127.0.0.1:$closedPort/")
        try {
            login.findViewById<EditText>(R.id.et_phone).setText("13800000002")
            tap(login.findViewById<TextView>(R.id.tv_get))
            waitFor { latestToast() == ERROR.NETWORK_ERROR.errMsg }
            assertEquals(ERROR.NETWORK_ERROR.errMsg, latestToast())
            // The get-code button stays enabled, so the driver can ask again.
            assertTrue(login.findViewById<TextView>(R.id.tv_get).isEnabled)
        } finally {
            // Restored in finally, so a failed assert still leaves the stub server's address for
            // the tests that follow.
            System.setProperty("driver.api.debug", base)
        }
    }

    @Test
    fun laterStartWithStoredJwtSkipsLogin() {
        // A stored jwt plus consent makes the splash open the hub directly, with no login screen
        // in between.
        storedDriver("13800000002")
        launchSplash()
        assertHubOpened()
    }

    @Test
    fun backgroundAndForegroundAreReportedWhenLoggedIn() {
        storedDriver("13800000001")
        // The type parameter of each driverLog/up report, in the order the server received them.
        fun reports() = server.requests.filter { it.path == "api/driver/logic/driverLog/up" }.map { it.params["type"] }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { reports().isNotEmpty() }
        // Stopping the only activity moves the app to the background, which must add a second
        // report.
        splash.pause().stop()
        waitFor { reports().size >= 2 }

        // The report sent after start carries type 3 and the one sent after stop carries type 4.
        assertEquals(listOf("3", "4"), reports())
    }
}
