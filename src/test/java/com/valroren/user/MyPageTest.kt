/*
 * Logs a driver in and drives MyActivity. The header shows the driver's name and phone from the
 * backend, each entry starts its screen, and logging out goes through a dialog. The logout path is
 * checked end to end: the logout request, the stopped recording service, the cleared JWT and the
 * login screen started on the application.
 */
package com.valroren.user

import com.valroren.common.provider.UserServiceProvider
import com.valroren.login.login.LoginActivity
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.ui.invite.DriverInviteActivity
import com.valroren.main.ui.submission.OrderSubmissionActivity
import com.valroren.user.info.ChangePhoneActivity
import com.valroren.user.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    private val env = UserTestSupport()

    @After
    fun tearDown() = env.stop()

    @Test
    fun myPageShowsTheDriverOpensItsEntriesAndLogsOut() {
        env.login()
        val activity = launch(MyActivity::class.java).get()
        val b = activity.mBinding
        assertTrue(waitUntil { b.tvName.text.toString() == "张师傅" })
        assertEquals("13800000001", b.tvPhone.text.toString())

        val opened = listOf(b.lHall to SettingActivity::class.java, b.changePhone to ChangePhoneActivity::class.java)
            .map { (view, screen) -> tap(view); shadowOf(activity).nextStartedActivity?.component?.className == screen.name }
        assertEquals(listOf(true, true), opened)
        // The invite entry is waited for because it becomes visible later than the rest of the
        // page.
        assertTrue(waitUntil { b.lInviteEntryBottom.visibility == android.view.View.VISIBLE })
        tap(b.lOrderSub)
        assertEquals(OrderSubmissionActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        tap(b.lInviteEntryBottom)
        assertEquals(DriverInviteActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

        tap(b.lOut)
        // The dialog's login_out button is clicked directly rather than through the tap helper.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.valroren.common.R.id.login_out).performClick()
        assertTrue(waitUntil { activity.isFinishing })
        assertTrue("api/driver/logic/driver/logOut" in env.paths())
        assertEquals(AudioRecordService::class.java.name, shadowOf(env.app).nextStoppedService?.component?.className)
        assertTrue(UserServiceProvider.getDriverInfo()?.jwt.isNullOrEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(env.app).nextStartedActivity.component?.className)
    }
}
