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
        tap(activity.mBinding.slLogoff)
        tap(ShadowDialog.getLatestDialog().findViewById(com.valroren.common.R.id.tv_dialog_message_cancel))
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals(-1, env.db.getAsJsonArray("drivers")[1].asJsonObject.get("status").asInt)
        assertEquals(AudioRecordService::class.java.name, shadowOf(env.app).nextStoppedService?.component?.className)
        assertTrue(UserServiceProvider.getDriverInfo()?.jwt.isNullOrEmpty())
    }

    @Test
    fun switchingTheEnvironmentStoresItPostsTheEventAndMovesTheRequests() {
        val uat = Server(File("stubs/server/data.json"))
        System.setProperty("driver.api.uat", "http://127.0.0.1:${uat.start()}/")
        try {
            UserServiceProvider.getUserService().saveFirstStart(true)
            ScreenTesting.startInitializationProvider()
            val activity = launch(EnvironmentSwitchActivity::class.java).get()
            activity.mBinding.rgEnvironment.check(R.id.rb_uat_environment)
            tap(activity.mBinding.btnSaveEnvironment)
            assertEquals("uat", AppEnvironmentManager.getMmkv()?.decodeString(AppEnvironmentManager.KEY_SELECTED_ENVIRONMENT))
            val posted = (ApplicationScopeViewModelProvider.a() as EventBusCore).e(EnvironmentChangedEvent::class.java.name, true).replayCache
            assertEquals("uat", (posted.last() as EnvironmentChangedEvent).environment)
            assertTrue(waitUntil { MapsInitializer.getApiKey() == AppEnvironment.UAT.amapKey })
            runBlocking { ApiManager.getApi().userInfo() }
            assertTrue(uat.requests.any { it.path == "api/driver/logic/driver/homepage" })
        } finally {
            uat.stop()
        }
    }
}
