/*
 * Opens setting screens directly with Robolectric, with no login or backend, and checks that each
 * reflects a system or build state and opens the right page. The notification and overlay switches
 * read the shadowed system settings, and the about page shows the package version. The settings
 * page sizes and clears the image cache, and it shows the environment entry according to the
 * driver.environment property. The privacy and certificate entries open web pages through a url
 * extra.
 */
package com.valroren.user

import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import android.view.View
import com.valroren.common.manager.FileManager
import com.valroren.user.setting.AboutActivity
import com.valroren.user.setting.SettingActivity
import com.valroren.user.setting.FloatWindowActivity
import com.valroren.user.setting.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs the full setup to a visible activity and returns the controller, so tests can drive the
     * lifecycle further.
     */
    private fun <T : android.app.Activity> start(cls: Class<T>) =
        Robolectric.buildActivity(cls).setup()

    @Test
    fun notificationSwitchFollowsTheSystemSettingAndOpensIt() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val controller = start(NotificationActivity::class.java)
        val button = controller.get().mBinding.ivBtn
        // createdFromResId tells which drawable the button shows, and it is off while
        // notifications are disabled.
        assertEquals(R.mipmap.btn_off, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        notifications.setNotificationsEnabled(true)
        // The switch is re-read on resume: after notifications are enabled, a pause and resume
        // turns it on.
        controller.pause().resume()
        assertEquals(R.mipmap.btn_on, shadowOf(button.drawable).createdFromResId)
    }

    @Test
    fun floatingWindowAsksForTheOverlayPermissionOfThisApp() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = start(FloatWindowActivity::class.java).get()
        assertEquals(R.mipmap.btn_off, shadowOf(activity.mBinding.ivBtn.drawable).createdFromResId)
        activity.mBinding.ivBtn.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.action)
        // The overlay intent targets this app through a package: URI.
        assertEquals("package:${app.packageName}", intent.dataString)
    }

    @Test
    fun aboutShowsTheVersionName() {
        val activity = start(AboutActivity::class.java).get()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // The label is the prefix, then V, then the versionName from the package manager.
        assertEquals("版本号：V$version", activity.mBinding.tvCurrentVersion.text.toString())
    }

    @Test
    fun settingsShowAndClearTheCacheAndHideTheEnvironmentEntryInRelease() {
        // A 4096-byte file in the image directory makes the cache 4096 / 1024 = 4.00 KB.
        val cached = java.io.File(FileManager.getImageDirectory(app), "poster.jpg").apply { writeBytes(ByteArray(4096)) }
        // Marks external storage as mounted before the screen reads the cache.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // Under release the environment entry is hidden. The property is cleared in finally, so
        // later tests see no value.
        System.setProperty("driver.environment", "release")
        try {
            val activity = start(SettingActivity::class.java).get()
            // Polls up to 50 times, 20 ms apart, idling the main looper each time, until the size
            // ends with KB and is not 0KB. This waits because the size arrives after the screen
            // opens.
            repeat(50) { if (!activity.mBinding.tvCache.text.endsWith("KB") || activity.mBinding.tvCache.text == "0KB") { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
            assertEquals("4.00KB", activity.mBinding.tvCache.text.toString())
            assertEquals(View.GONE, activity.mBinding.clEnvironmentSwitch.visibility)

            // Calls the clear step directly with null rather than through a dialog, then advances
            // the clock 600 ms so it can complete.
            SettingActivity.confirmClearCache(activity, null)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
            assertFalse(cached.exists())
            assertEquals("0KB", activity.mBinding.tvCache.text.toString())
            System.setProperty("driver.environment", "debug")
            // A fresh screen under debug shows the entry again, so visibility is decided when the
            // screen is created.
            assertEquals(View.VISIBLE, start(SettingActivity::class.java).get().mBinding.clEnvironmentSwitch.visibility)
        } finally {
            System.clearProperty("driver.environment")
        }
    }

    @Test
    fun privacyAndListPagesOpenAsWebPages() {
        val activity = start(SettingActivity::class.java).get()
        // Advances the clock a second before the clicks on this screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        activity.mBinding.clThirdInfoList.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(com.valroren.main.ui.other.H5Activity::class.java.name, page.component?.className)
        // The third-party list opens H5Activity with both a url and a title extra.
        assertEquals("https://www.app.example/bt/thirdInfoList.html", page.getStringExtra("url"))
        assertEquals("第三方共享清单", page.getStringExtra("title"))

        activity.mBinding.clCertificate.performClick()
        // The certificate screen is built from the intent SettingActivity started. Its file entry
        // opens another web page through the url extra.
        val certificates = Robolectric.buildActivity(com.valroren.user.setting.CertificateActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        certificates.mBinding.clCertificationFile.performClick()
        assertEquals("https://www.app.example/bt/license/beian.html", shadowOf(certificates).nextStartedActivity.getStringExtra("url"))
    }
}
