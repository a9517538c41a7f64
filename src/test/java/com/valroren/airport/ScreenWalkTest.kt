/*
 * Drives the app from the splash screen by simulated touches and checks every reachable control on
 * each screen and dialog. A local Backend answers requests, and settle waits for that traffic to
 * stop. open builds the activity the last tap started. checkScreen collects the shown controls,
 * scrolls each into view and probes it with a cancelled touch, then reports all problems in one
 * assertion. The walk goes consent, login, hub, then each hub entry and the chosen dialogs,
 * finishing each screen before the next.
 */
package com.valroren.airport

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.valroren.login.R as LoginR
import com.valroren.main.R as MainR
import com.valroren.login.SplashActivity
import com.valroren.main.Backend
import com.valroren.main.ScreenTesting
import com.valroren.main.ui.home.MainActivity
import com.valroren.main.ui.order.OrderIndexActivity
import com.valroren.main.ui.order.OrderReadyActivity
import com.valroren.main.ui.order.OrderRecordActivity
import com.valroren.main.ui.home.HomeSettingActivity
import com.valroren.user.MyActivity
import com.valroren.user.setting.SettingActivity
import com.valroren.user.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Walks the app by touch from its start on a 360 x 740 dp phone, drawn with native graphics: every control a screen
 * shows (a view that takes clicks, a field, a check box) must have a size, lie on the screen (scrolled to, where it
 * scrolls) and be the view a touch on its centre reaches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val backend = Backend()
    /**
     * Shadow of the application, used to read the activities that screens start.
     */
    private val started = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        // Stops the backend after each test, pass or fail.
        backend.stop()
    }

    /**
     * Advances the main looper's clock by one second, running what falls due.
     */
    private fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Until the screen's requests are answered and shown: no new request to the server over a few rounds. */
    private fun settle() {
        // Stops after three quiet 150 ms rounds in a row, or after 30 rounds (about 4.5 s of
        // sleep) if requests keep coming.
        var rounds = 0
        var left = 30
        while (rounds < 3 && left-- > 0) {
            val asked = backend.server.requests.size
            Thread.sleep(150)
            idle()
            // A new request resets the count: quiet, quiet, then a request drops it back to 0.
            rounds = if (backend.server.requests.size == asked) rounds + 1 else 0
        }
    }

    /**
     * Views without a positive id are named by their class.
     */
    private fun name(view: View) = if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName

    private fun touch(root: View, x: Float, y: Float, action: Int): Boolean {
        val now = SystemClock.uptimeMillis()
        // Coordinates are window coordinates because the event goes to the root view; the event is
        // recycled after dispatch.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        return root.dispatchTouchEvent(event).also { event.recycle() }
    }

    /** A finger on [view] (at its centre, or [fromLeft] px in from its left edge): down and up. */
    private fun tap(view: View, fromLeft: Int? = null) {
        idle()
        val (cx, y) = centre(view)
        // fromLeft moves only x; y stays at the vertical centre.
        val x = if (fromLeft == null) cx else IntArray(2).also { view.getLocationInWindow(it) }[0] + fromLeft.toFloat()
        touch(view.rootView, x, y, MotionEvent.ACTION_DOWN)
        touch(view.rootView, x, y, MotionEvent.ACTION_UP)
        idle()
    }

    private fun centre(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    private fun controls(view: View, into: MutableList<View> = ArrayList()): List<View> {
        if (!view.isShown) return into
        // A clickable parent and its child can both be collected; hidden subtrees are skipped
        // entirely.
        if (view.hasOnClickListeners() || view is EditText || view is android.widget.CompoundButton) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) controls(view.getChildAt(i), into)
        return into
    }

    /** Each control of the window [root] has a size, lies on the screen and takes a touch on its centre. */
    private fun checkScreen(screen: String, root: View) {
        val display = root.resources.displayMetrics
        val faults = ArrayList<String>()
        val found = controls(root)
        assertTrue("$screen shows no control", found.isNotEmpty())
        // each control notes the touches it sees and lets them through: the last one noted took the touch
        val hits = ArrayList<View>()
        // A ViewGroup's listener fires only when no child took the event, so hits run from the
        // deepest view outward.
        found.forEach { it.setOnTouchListener { v, _ -> hits.add(v); false } }
        for (view in found) {
            // immediate = true scrolls the ancestors at once, so the position read below is the
            // scrolled one.
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            idle()
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val what = "$screen: ${name(view)}"
            when {
                view.width == 0 || view.height == 0 -> faults.add("$what is ${view.width}x${view.height} px")
                // Compares screen pixels against the display, so any part past an edge is a fault
                // even if most of the view is visible.
                at[0] < 0 || at[1] < 0 || at[0] + view.width > display.widthPixels || at[1] + view.height > display.heightPixels ->
                    faults.add("$what lies at ${at[0]},${at[1]} (${view.width}x${view.height}), off the screen")
                else -> {
                    // the touch goes to the topmost control under the finger: the control itself or one inside it
                    hits.clear()
                    val (x, y) = centre(view)
                    touch(root, x, y, MotionEvent.ACTION_DOWN)
                    // Cancel instead of up, so no click fires and the screen stays put for the
                    // next control.
                    touch(root, x, y, MotionEvent.ACTION_CANCEL)
                    var target: View? = hits.lastOrNull()
                    // Climbs from the last view hit; reaching null means the touch landed outside
                    // this control's subtree.
                    while (target != null && target !== view) target = target.parent as? View
                    if (target == null) faults.add("$what is not reached by a touch on its centre" + (hits.lastOrNull()?.let { " (${name(it)} takes it)" } ?: ""))
                }
            }
        }
        // Removes the probes so later taps run without them.
        found.forEach { it.setOnTouchListener(null) }
        // All faults go into one message, so one run lists every failing control.
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** The screen the last touch opened (some first ask the server). */
    private fun <T : Activity> open(type: Class<T>): T {
        ScreenTesting.waitUntil { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        // Fails if the tap started a different screen from the expected one.
        assertEquals(type.name, intent?.component?.className)
        // Builds the activity from the recorded intent, so its extras reach it.
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return screen
    }

    @Test
    fun everyControlWithinThreeTouchesOfTheStartIsOnScreenAndTakesATouch() {
        // Robolectric does not create the manifest's startup provider, so the test starts it
        // first.
        ScreenTesting.startInitializationProvider()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Three seconds of looper time let the splash screen show its consent dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val consent = ShadowDialog.getLatestDialog().window!!.decorView
        checkScreen("consent", consent)
        tap(consent.findViewById(LoginR.id.tv_go))

        // The login screen is built from the intent the splash recorded after consent.
        val login = shadowOf(splash).nextStartedActivity.let { Robolectric.buildActivity(com.valroren.login.login.LoginActivity::class.java, it).setup().get() }
        idle()
        checkScreen("login", login.window.decorView)
        val phone = "13800000002"
        login.findViewById<EditText>(LoginR.id.et_phone).setText(phone)
        tap(login.findViewById(LoginR.id.tv_get))
        // Waits until the backend has recorded a code for this number, then types that code in.
        ScreenTesting.waitUntil { backend.server.smsCode(phone) != null }
        login.findViewById<EditText>(LoginR.id.et_code).setText(backend.server.smsCode(phone))
        tap(login.findViewById(LoginR.id.cb_agreement), fromLeft = 12)
        tap(login.findViewById<TextView>(LoginR.id.tv_login))

        val hub = open(MainActivity::class.java)
        // Waits for the title, so the hub is checked only once it shows its data.
        ScreenTesting.waitUntil { hub.findViewById<TextView>(MainR.id.tv_title).text.isNotEmpty() }
        checkScreen("hub", hub.window.decorView)
        val entries = listOf(
            MainR.id.l_wallet to WalletActivity::class.java, MainR.id.l_record to OrderRecordActivity::class.java,
            MainR.id.l_hall to OrderIndexActivity::class.java, MainR.id.l_snatch to OrderReadyActivity::class.java,
            MainR.id.l_my to MyActivity::class.java, MainR.id.tv_setting to HomeSettingActivity::class.java,
        )
        // Screens where one control opens a dialog; that dialog is checked too and then dismissed.
        val dialogs = mapOf(
            MyActivity::class.java to com.valroren.user.R.id.l_out, OrderIndexActivity::class.java to MainR.id.l_commit,
            HomeSettingActivity::class.java to MainR.id.ed_car_type,
        )
        for ((entry, type) in entries) {
            tap(hub.findViewById(entry))
            val screen = open(type)
            checkScreen(type.simpleName, screen.window.decorView)
            dialogs[type]?.let { opener ->
                tap(screen.findViewById(opener))
                val dialog = ShadowDialog.getLatestDialog()
                assertTrue(dialog.isShowing)
                // The dialog is named after the screen and the control that opened it.
                checkScreen("${type.simpleName} ${name(screen.findViewById(opener))}", dialog.window!!.decorView)
                dialog.dismiss()
            }
            if (screen is MyActivity) {
                // MyActivity leads one step further, to SettingActivity, which is checked as well.
                tap(screen.findViewById(com.valroren.user.R.id.l_hall))
                checkScreen("SettingActivity", open(SettingActivity::class.java).window.decorView)
            }
            // Finished so that screens do not pile up while the loop keeps tapping the same hub.
            screen.finish()
        }
    }
}
