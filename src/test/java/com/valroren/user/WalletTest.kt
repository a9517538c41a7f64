/*
 * Drives the wallet screen against the in-process server, with a driver seeded with 25 income
 * records of 1000 each. After login the screen must show 500.00 withdrawable and a first page of
 * 20 rows, which grows to 25 after one load-more. A 600 withdrawal only raises the over-balance
 * tip. A 100 withdrawal reaches the server, lowers the stored balance and sends the list back to
 * its first page.
 */
package com.valroren.user

import android.app.Dialog
import android.widget.EditText
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valroren.user.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    private val month = SimpleDateFormat("yyyy-MM").format(Date())
    private val env = UserTestSupport { db ->
        val d = db.getAsJsonArray("drivers")[0].asJsonObject
        d.getAsJsonObject("wallet").addProperty("alipay_account", "zfb@example.com")
        d.add("records", JsonArray().apply {
            (1..25).forEach { i ->
                add(JsonObject().apply {
                    addProperty("id", i); addProperty("driver_id", 1); addProperty("action_type", 3000); addProperty("income_type", 1)
                    addProperty("money", 1000); addProperty("action_type_description", "订单收入$i")
                    // Minute i gives later ids later times, so i = 7 gives yyyy-MM-01 10:07:00 and
                    // record 25 is the latest. Row 0 holding 订单收入25 shows that the list puts the
                    // newest first.
                    addProperty("created_at", "$month-01 10:%02d:00".format(i))
                })
            }
        })
    }

    @After
    fun tearDown() = env.stop()

    @Test
    fun walletShowsBalanceRecordsByMonthAndWithdraws() {
        env.login()
        val activity = launch(WalletActivity::class.java).get()
        val list = activity.mBinding.rvList
        assertTrue(waitUntil { activity.mBinding.tvWithdrawAble.text.startsWith("500.00") && list.adapter!!.itemCount == 20 })
        // Lets the first load's refresh state return to None before the next page is asked for.
        waitUntil { activity.mBinding.refreshLayout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        activity.mBinding.refreshLayout.autoLoadMore()
        assertTrue(waitUntil { list.adapter!!.itemCount == 25 })
        val row = com.valroren.main.order.Screens.row(list, 0)
        assertEquals("订单收入25", row.findViewById<android.widget.TextView>(R.id.tv_type).text.toString())

        activity.mBinding.tvGo.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        val money = dialog.findViewById<EditText>(R.id.ed_money)
        // The dialog opens prefilled with the whole withdrawable amount.
        assertEquals("500.00", money.text.toString())
        money.setText("600")
        dialog.findViewById<android.view.View>(R.id.sure).performClick()
        assertTrue(waitUntil { lastTip() == "提现金额超过可提现余额" })

        activity.mBinding.tvGo.performClick()
        idle()
        val again = ShadowDialog.getLatestDialog() as Dialog
        again.findViewById<EditText>(R.id.ed_money).setText("100")
        again.findViewById<android.view.View>(R.id.sure).performClick()
        assertTrue(waitUntil { activity.mBinding.tvWithdrawAble.text.startsWith("400.00") })
        assertEquals("100.00", env.server.requests.last { it.path.endsWith("withdraw") }.params["withdraw_money"])
        // The stored balance is in cents: 500.00 shown means 50000, and withdrawing 100.00 leaves
        // 40000.
        assertEquals(40000, env.driver.getAsJsonObject("wallet").get("account_money").asInt)
        // The reload after withdrawing drops the list back to 20 rows, and at least four record
        // queries have been made by then.
        assertTrue(waitUntil { list.adapter!!.itemCount == 20 && env.paths().count { it.endsWith("driverWalletRecord/query") } >= 4 })
    }
}
