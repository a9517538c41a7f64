package com.valroren.user

import android.app.Application
import android.app.NotificationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.valroren.user.setting.AboutActivity
import com.valroren.user.setting.FloatWindowActivity
import com.valroren.user.setting.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun <T : android.app.Activity> start(cls: Class<T>) =
        Robolectric.buildActivity(cls).apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }.setup()

    @Test
    fun notificationSwitchFollowsTheSystemSettingAndOpensIt() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val controller = start(NotificationActivity::class.java)
        val button = controller.get().mBinding.ivBtn
        assertEquals(R.mipmap.btn_off, shadowOf(button.drawable).createdFromResId)

        button.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
        notifications.setNotificationsEnabled(true)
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
        assertEquals("package:${app.packageName}", intent.dataString)
    }

    @Test
    fun aboutShowsTheVersionName() {
        val activity = start(AboutActivity::class.java).get()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("版本号：V$version", activity.mBinding.tvCurrentVersion.text.toString())
    }
}
