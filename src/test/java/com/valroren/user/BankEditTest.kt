/*
 * Walks through binding an Alipay account in BankEditActivity against the backend, then checks
 * that WalletActivity uses the bound account. An empty form is refused with an ID tip and sends no
 * binding request. A full form binds once, masks the ID and turns the button into a change entry.
 */
package com.valroren.user

import android.widget.TextView
import com.valroren.user.wallet.BankEditActivity
import com.valroren.user.wallet.WalletActivity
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
class BankEditTest {
    private val env = UserTestSupport()

    @After
    fun tearDown() = env.stop()

    @Test
    fun alipayAccountIsBoundOnlyWhenFilledAndTheWalletShowsIt() {
        env.login()
        val activity = launch(BankEditActivity::class.java).get()
        val b = activity.mBinding
        assertTrue(waitUntil { "api/driver/logic/driverWallet/show" in env.paths() })
        tap(b.lBind)
        idle()
        assertEquals("身份证号码输入有误", lastTip())
        // The refusal happens on the device, so no binding request reaches the server.
        assertFalse("api/driver/logic/driverWallet/binding" in env.paths())

        b.edName.setText("张师傅")
        b.edIp.setText("330100199001010011")
        b.edAccount.setText("zfb@example.com")
        assertTrue(waitUntil { b.lBind.isClickable })
        tap(b.lBind)
        assertTrue(waitUntil { !b.edAccount.isEnabled })
        // The 18-character ID keeps its first 8 characters and masks the other 10.
        assertEquals("33010019**********", b.edIp.text.toString())
        // Bound: the button offers a change, which reopens the page instead of sending the masked ID.
        assertEquals("更换账号", b.tvBind.text.toString())
        tap(b.lBind)
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("type", 0))
        // There is still one binding request after the third tap, because the change entry only
        // opened a new page with type 1.
        assertEquals(1, env.paths().count { it == "api/driver/logic/driverWallet/binding" })
        assertEquals("zfb@example.com", env.driver.getAsJsonObject("wallet").get("alipay_account").asString)

        val wallet = launch(WalletActivity::class.java).get()
        // The withdrawable amount comes from the server's wallet, which here contains 500.
        assertTrue(waitUntil { wallet.mBinding.tvWithdrawAble.text.contains("500") })
        tap(wallet.mBinding.tvGo)
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogTitle)
        assertEquals("提现账户：zfb@example.com", title.text.toString())
    }
}
