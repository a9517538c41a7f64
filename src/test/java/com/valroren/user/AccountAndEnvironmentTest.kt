/*
 * Tests two account flows against UserTestSupport's backend: deleting the account from
 * LogOffActivity, and switching the API environment from the settings screens. The switch test
 * runs a second local server for UAT. It checks every place the choice reaches: the stored MMKV
 * key, the posted EnvironmentChangedEvent, the map key, the settings label and where API requests
 * go. tearDown removes the stored environment and the UAT URL, so later tests start on the
 * default.
 */
package com.valroren.user

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.event.EnvironmentChangedEvent
import com.amap.api.maps.MapsInitializer
import com.valroren.common.manager.AppEnvironment
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.main.ScreenTesting
import com.valroren.main.recording.AudioRecordService
import org.robolectric.Shadows.shadowOf
import com.valroren.common.provider.UserServiceProvider
import com.valroren.network.manager.ApiManager
import com.valroren.user.setting.EnvironmentSwitchActivity
import com.valroren.user.setting.LogOffActivity
import com.valroren.user.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountAndEnvironmentTest {
    private val env = UserTestSupport()

    @After
    fun tearDown() {
        AppEnvironmentManager.getMmkv()?.remove(AppEnvironmentManager.KEY_SELECTED_ENVIRONMENT)
        System.clearProperty("driver.api.uat")
        env.stop()
    }

    @Test
    fun deletingTheAccountLogsOffOnTheServerStopsRecordingAndClearsTheUser() {
        env.login("13800000002")
        val activity = launch(LogOffActivity::class.java).get()
        // The slide opens a confirm dialog, and the button with id tv_dialog_message_cancel is the
        // one that goes on with the deletion.
        tap(activity.mBinding.slLogoff)
        tap(ShadowDialog.getLatestDialog().findViewById(com.valroren.common.R.id.tv_dialog_message_cancel))
        assertTrue(waitUntil { activity.isFinishing })
        // The driver at index 1 in the server data is marked with status -1.
        assertEquals(-1, env.db.getAsJsonArray("drivers")[1].asJsonObject.get("status").asInt)
        assertEquals(AudioRecordService::class.java.name, shadowOf(env.app).nextStoppedService?.component?.className)
        assertTrue(UserServiceProvider.getDriverInfo()?.jwt.isNullOrEmpty())
    }

    @Test
    fun switchingTheEnvironmentStoresItPostsTheEventAndMovesTheRequests() {
        val uat = Server(File("stubs/server/data.json"))
        System.setProperty("driver.api.uat", "http://127.0.0.1:${uat.start()}/")
        try {
            // Marks first start and runs the initialization provider before any screen opens, so
            // app-level setup is in place for the settings screens.
            UserServiceProvider.getUserService().saveFirstStart(true)
            ScreenTesting.startInitializationProvider()
            val settings = launch(SettingActivity::class.java)
            tap(settings.get().mBinding.clEnvironmentSwitch)
            // The switch screen is built from the intent that SettingActivity started.
            val screen = launch(EnvironmentSwitchActivity::class.java, shadowOf(env.app).nextStartedActivity).get().mBinding
            assertTrue(screen.rbDebugEnvironment.isChecked)
            tap(screen.rbUatEnvironment)
            // Choosing UAT shows its map key before anything is saved.
            assertEquals(AppEnvironment.UAT.amapKey, screen.tvSelectedKey.text.toString())
            tap(screen.btnSaveEnvironment)
            assertEquals("已切换到测试环境", lastTip())
            assertEquals("测试环境", screen.tvCurrentEnvironment.text.toString())
            assertEquals("uat", AppEnvironmentManager.getMmkv()?.decodeString(AppEnvironmentManager.KEY_SELECTED_ENVIRONMENT))
            // The last EnvironmentChangedEvent in the bus's replay cache must name uat.
            val posted = (ApplicationScopeViewModelProvider.a() as EventBusCore).e(EnvironmentChangedEvent::class.java.name, true).replayCache
            assertEquals("uat", (posted.last() as EnvironmentChangedEvent).environment)
            assertTrue(waitUntil { MapsInitializer.getApiKey() == AppEnvironment.UAT.amapKey })
            // Pausing and resuming the settings screen refreshes its environment label.
            assertEquals("测试环境", settings.pause().resume().get().mBinding.tvCurrentEnvironment.text.toString())
            runBlocking { ApiManager.getApi().userInfo() }
            // A userInfo call then reaches the UAT server at the homepage path.
            assertTrue(uat.requests.any { it.path == "api/driver/logic/driver/homepage" })
            // Switching back to debug restores both the stored key and the map key.
            tap(screen.rbDebugEnvironment)
            tap(screen.btnSaveEnvironment)
            assertEquals("已切换到开发环境", lastTip())
            assertEquals("debug", AppEnvironmentManager.getMmkv()?.decodeString(AppEnvironmentManager.KEY_SELECTED_ENVIRONMENT))
            assertTrue(waitUntil { MapsInitializer.getApiKey() == AppEnvironment.DEBUG.amapKey })
        } finally {
            // Stopped even when an assertion fails, so the server does not outlive the test.
            uat.stop()
        }
    }
}
