package com.valroren.airport

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.valroren.common.provider.UserServiceProvider
import com.valroren.login.R
import com.valroren.login.SplashActivity
import com.valroren.user.manager.UserManager
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.Server
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartChainTest {

    companion object {
        lateinit var server: Server

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = Server(File("stubs/server/data.json"))
            val port = server.start()
            System.setProperty("driver.environment", "debug")
            System.setProperty("driver.api.debug", "http://127.0.0.1:$port/")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun freshInstall() {
        listOf(UserManager.IS_FIRST_START_KEY, UserManager.USER_JWT_KEY, UserManager.USER_PHONE_NUMBER).forEach { UserManager.mmkv.remove(it) }
    }

    private fun launchSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return splash
    }

    @Test
    fun firstStartShowsConsentAndAgreeingStoresItAndMovesOn() {
        val splash = launchSplash()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val agree = dialog.findViewById<TextView>(R.id.tv_go)
        assertEquals("同意", agree.text.toString())

        agree.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(true, UserServiceProvider.getUserService().firstStart)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("com.valroren.login.login.LoginActivity", next.component?.className)
    }

    @Test
    fun refusingConsentStaysOnSplash() {
        val splash = launchSplash()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        ShadowLooper.idleMainLooper()

        assertNotEquals(true, UserServiceProvider.getUserService().firstStart)
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        assertTrue(ApplicationProvider.getApplicationContext<SumApplication>() is SumApplication)
    }
}
