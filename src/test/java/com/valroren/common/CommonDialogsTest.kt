/*
 * Exercises the common module's dialogs, input views and data-binding mappers inside a bare
 * AppCompat host under Robolectric. Each test builds what it needs on the host activity. Where a
 * dialog is shown, the test idles the main looper for a second before reading state back from
 * views or from the stored user settings.
 */
package com.valroren.common

import android.os.Looper
import android.widget.EditText
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.valroren.common.databinding.LayoutNormalRecyclerviewBinding
import com.valroren.common.databinding.LayoutNormalRecyclerviewBindingImpl
import com.valroren.common.dialog.AdDialog
import com.valroren.common.dialog.CallDialog
import com.valroren.common.provider.UserServiceProvider
import com.valroren.common.view.CashierInputFilter
import com.valroren.common.view.PinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CommonDialogsTest {

    class HostActivity : AppCompatActivity()

    /**
     * Built on first use; JUnit makes a new test instance per test, so each test gets its own
     * host.
     */
    private val activity by lazy { Robolectric.buildActivity(HostActivity::class.java).setup().get() }

    /**
     * Runs main-looper work due within one second of virtual time, so anything posted while
     * showing a dialog has run before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun adDialogRecordsTheDayItIsShown() {
        // A stored date far in the past, so the assert shows it is overwritten with today's date
        // in AdDialog's own format.
        UserServiceProvider.getUserService().saveLastShowTime("2000-01-01")
        val dialog = AdDialog.Builder(activity).show2()
        idle()
        assertTrue(dialog.isShowing)
        assertEquals(AdDialog.dateFormat.format(Date()), UserServiceProvider.getUserService().getLastShowTime())
    }

    @Test
    fun callDialogSwitchesToTheOrdererAndDialsIt() {
        var dialed: String? = null
        // ivChange must flip the shown number from the first to the second, and tvCall must pass
        // the shown number to callListener.
        val builder = CallDialog.Builder(activity, "13800000001", "13900000002").apply { callListener = { dialed = it } }
        builder.show2()
        idle()
        assertEquals("联系人电话：13800000001", builder.binding.tvPhone.text.toString())
        builder.binding.ivChange.performClick()
        assertEquals("下单人电话：13900000002", builder.binding.tvPhone.text.toString())
        builder.binding.tvCall.performClick()
        assertEquals("13900000002", dialed)
    }

    @Test
    fun moneyInputRefusesAThirdDecimal() {
        val input = EditText(activity).apply { filters = arrayOf(CashierInputFilter()) }
        // Each append goes through the filter: "4" gives 12.34, while "5" would be a third decimal
        // and "." a second point, so both are dropped.
        input.text.append("12.3")
        input.text.append("4")
        input.text.append("5")
        input.text.append(".")
        assertEquals("12.34", input.text.toString())
    }

    @Test
    fun pinViewReportsTheCodeOnceFull() {
        var completed = 0
        val pin = PinView(activity).apply {
            itemCount = 4
            setOnCompleteListener(object : PinView.OnCompleteListener {
                override fun onComplete() { completed++ }
            })
        }
        // Three of four digits do not complete the pin; appending the fourth fires onComplete
        // exactly once.
        pin.setText("123")
        assertEquals(0, completed)
        pin.text!!.append("4")
        assertEquals(1, completed)
        assertEquals("1234", pin.text.toString())
    }

    @Test
    fun dataBindingLayoutsGetTheirImplThroughTheMappers() {
        val inflater = LayoutInflater.from(activity)
        // Both layouts must come back as their generated Impl classes, one from this module and
        // one from login, which shows each module's mapper is found.
        val common = LayoutNormalRecyclerviewBinding.inflate(inflater)
        assertTrue(common is LayoutNormalRecyclerviewBindingImpl)
        assertNotNull(common.recyclerView)
        val login = DataBindingUtil.inflate<com.valroren.login.databinding.ActivityPrivacyPolicyBinding>(
            inflater, com.valroren.login.R.layout.activity_privacy_policy, null, false)
        assertTrue(login is com.valroren.login.databinding.ActivityPrivacyPolicyBindingImpl)
        // getBinding on the root must return the same object, so DataBindingUtil tracks the login
        // binding.
        assertEquals(login, DataBindingUtil.getBinding(login.root))
        // The title bar's setter writes into the middle text view of its own binding.
        login.titleBar.setMiddleText("隐私政策")
        assertEquals("隐私政策", login.titleBar.binding.tvMiddle.text.toString())
    }
}
