/*
 * Changes the driver's phone in ChangePhoneActivity against the backend. The test requests a code
 * for the new number, submits a wrong code and then the one the server issued. A wrong code leaves
 * the screen open with the server's message. The right one updates the driver on the server, drops
 * the JWT and sends the user to login.
 */
package com.valroren.user

import com.valroren.common.provider.UserServiceProvider
import com.valroren.login.login.LoginActivity
import com.valroren.user.info.ChangePhoneActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChangePhoneTest {
    private val env = UserTestSupport()

    @After
    fun tearDown() = env.stop()

    private fun confirmChange(activity: ChangePhoneActivity) {
        // Waits for tvChange to be selected before tapping it, then confirms in the dialog.
        assertTrue(waitUntil { activity.mBinding.tvChange.isSelected })
        tap(activity.mBinding.tvChange)
        tap(ShadowDialog.getLatestDialog().findViewById(com.valroren.common.R.id.tv_dialog_message_confirm))
    }

    @Test
    fun newPhoneGetsACodeAWrongCodeShowsTheServerMessageAndTheRightOneLogsOut() {
        env.login()
        val activity = launch(ChangePhoneActivity::class.java).get()
        val b = activity.mBinding
        b.etPhoneOld.setText("13800000001")
        b.etPhoneNew.setText("13900000009")
        tap(b.tvGet)
        assertTrue(waitUntil { env.server.smsCode("13900000009", "upPhone") != null })

        b.etCode.setText("000000")
        confirmChange(activity)
        assertTrue(waitUntil { lastTip() == "验证码错误" })
        assertFalse(activity.isFinishing)

        // Reads back the code the server issued for this number and the upPhone purpose.
        b.etCode.setText(env.server.smsCode("13900000009", "upPhone"))
        confirmChange(activity)
        assertTrue(waitUntil { activity.isFinishing })
        assertEquals("手机号已更换，请重新登录", lastTip())
        assertEquals("13900000009", env.driver.get("phone").asString)
        assertTrue(UserServiceProvider.getDriverInfo()?.jwt.isNullOrEmpty())
        // LoginActivity may be started from the activity or from the application, so both are
        // checked.
        val next = shadowOf(activity).nextStartedActivity ?: shadowOf(env.app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
    }
}
