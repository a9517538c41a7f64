/*
 * Exercises the control room screens against the in-process backend, logged in once per test
 * instance. The tests cover listing unassigned and assigned orders, assigning or changing a driver
 * and vehicle, confirming a schedule conflict, and opening the fleet's driver list from the menu.
 * The helpers chain in a fixed order: openTab builds the room and waits for the chosen tab's
 * orders. assignScreen then taps a row's commit control and builds the search screen from the
 * recorded intent, and pickDriver searches by phone and selects the single result. Assertions read
 * the views and the server's recorded requests through sent, and every wait goes through settle so
 * delayed work runs.
 */
package com.valroren.main.controlroom

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.valroren.main.Backend
import com.valroren.main.R
import android.os.Looper
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.view.View
import android.widget.TextView
import com.valroren.main.ScreenTesting.lastToast
import com.valroren.main.ui.controlroom.ControlRoomSearchActivity
import com.valroren.main.ui.controlroom.DriverListActivity
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.runBlocking
import com.amap.api.services.core.Places
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import com.valroren.main.ScreenTesting.waitUntil
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.valroren.main.ui.controlroom.ControlRoomActivity
import com.valroren.main.ui.controlroom.ControlRoomFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ControlRoomTest {
    /**
     * Logging in during construction means every test starts authenticated, with the app already
     * pointed at this backend before any activity is built.
     */
    private val backend = Backend().apply { login() }

    @After
    fun stop() {
        backend.stop()
    }

    /** Waits with the main looper's clock moving on, so the refresh layout's delayed work runs. */
    private fun settle(condition: () -> Boolean) = waitUntil {
        // idleFor moves the looper clock on by 100 ms per poll, which the plain idle inside
        // waitUntil does not, so postDelayed callbacks in the refresh layout eventually fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    private fun shown(fragment: ControlRoomFragment) = fragment.mAdapter.items.map { it.order_number }

    private fun layout(rv: RecyclerView) {
        // Exact 1080x20000 specs make the list tall enough that rows further down also get bound
        // view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
    }

    private fun openTab(index: Int = 0): Pair<ControlRoomActivity, ControlRoomFragment> {
        val room = Robolectric.buildActivity(ControlRoomActivity::class.java).setup().get()
        room.mBinding.viewPager.currentItem = index
        // Waits until the page at that index is an attached ControlRoomFragment that has loaded at
        // least one order.
        settle { room.fragments[index].let { it is ControlRoomFragment && it.isAdded && it.mAdapter.items.isNotEmpty() } }
        return room to room.fragments[index] as ControlRoomFragment
    }

    /**
     * Set by assignScreen so a test can check this tab's list after the assignment screen closes.
     */
    private lateinit var tab: ControlRoomFragment

    /** Taps "指派" / "改派" on the order [orderNumber] of tab [index] and opens the screen it asks for. */
    private fun assignScreen(orderNumber: String, index: Int = 0): ControlRoomSearchActivity {
        val (room, shownTab) = openTab(index)
        tab = shownTab
        val rv = tab.binding!!.rvList
        layout(rv)
        // An unknown order number gives -1, for which the view holder lookup returns null and the
        // !! fails.
        val row = tab.mAdapter.items.indexOfFirst { it.order_number == orderNumber }
        rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.l_commit).performClick()
        // Under Robolectric the started activity is only recorded by the shadow, so the test
        // builds the search screen itself from that intent.
        val intent = shadowOf(room).nextStartedActivity
        val screen = Robolectric.buildActivity(ControlRoomSearchActivity::class.java, intent).setup().get()
        // The order number appearing in the screen's header marks the order details as loaded.
        settle { screen.mBinding.tvOrderId.text.toString() == orderNumber }
        return screen
    }

    private fun pickDriver(screen: ControlRoomSearchActivity, phone: String) {
        screen.mBinding.searchLocateContentEt.setText(phone)
        screen.mBinding.tvSearch.performClick()
        // The wait ends only when the phone search yields exactly one driver, otherwise it times
        // out.
        settle { screen.searchListAdapter.itemCount == 1 }
        layout(screen.mBinding.rvList)
        screen.mBinding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The confirm panel becoming visible marks the driver as selected.
        settle { screen.mBinding.confirmDriverItem.root.visibility == View.VISIBLE }
    }

    /**
     * Takes the newest showing dialog that has a confirm button as the conflict dialog, or null
     * when none is up.
     */
    private fun conflictDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.sl_confirm) != null }

    /**
     * Recorded server requests whose path ends with the given suffix.
     */
    private fun sent(path: String) = backend.server.requests.filter { it.path.endsWith(path) }

    @Test
    fun aDriverAndAnotherVehicleAreAssignedWithTheSettlementSplit() {
        val screen = assignScreen("A20261215101")
        pickDriver(screen, "13800000002")
        assertEquals("李师傅", screen.mBinding.tvNameValue.text.toString())
        assertEquals("浙A67890", screen.mBinding.confirmDriverItem.tvCarNumber.text.toString())

        // Opens the vehicle picker, searches by part of a plate and picks the single match,
        // replacing the vehicle shown for the driver.
        screen.mBinding.confirmDriverItem.llPlateNumber.performClick()
        screen.mBinding.confirmDriverItem.etPlateSearch.setText("55555")
        settle { screen.plateSearchAdapter.itemCount == 1 }
        layout(screen.mBinding.confirmDriverItem.rvPlateList)
        screen.mBinding.confirmDriverItem.rvPlateList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("浙A55555", screen.mBinding.confirmDriverItem.tvCarNumber.text.toString())

        settle { screen.mBinding.lPrice.visibility == View.VISIBLE }
        // The parking field is expected to be prefilled with the order amount and the total to
        // follow it with a yuan suffix; typing 80 should make the total 80.00元.
        assertEquals("150.00", screen.mBinding.etParking.text.toString())
        assertEquals("150.00元", screen.mBinding.tvTotal.text.toString())
        screen.mBinding.etParking.setText("80")
        settle { screen.mBinding.tvTotal.text.toString() == "80.00元" }
        screen.mBinding.confirmDriverItem.lCommit.performClick()
        settle { screen.isFinishing }

        // The amount goes out as typed, yet the order detail afterwards reads back 8000.0 for it,
        // a factor of 100 the test relies on.
        assertEquals("80", sent("order/setSettlementMoney").single().params["driver_money"])
        assertEquals(8000.0, runBlocking { ApiManager.getApi().getOrderDetail("101").data!!.order_settlement!!.driver_money }, 0.0)
        assertEquals(listOf("2", "3"), sent("order/assignDriver").single().params.let { listOf(it["driver_id"], it["vehicle_id"]) })
        assertEquals("司机更换成功", lastToast())
        // After the screen finishes, the tab is expected to reload without the assigned order,
        // leaving the other two in this order.
        settle { tab.mAdapter.items.map { it.order_number } == listOf("A20261215105", "A20261215104") }
    }

    @Test
    fun aConflictIsShownAndOnlyAConfirmedOneIsAssigned() {
        val screen = assignScreen("A20261215105")
        pickDriver(screen, "13800000001")
        screen.mBinding.confirmDriverItem.lCommit.performClick()
        // The first commit for this driver should raise a conflict naming another order.
        // Cancelling must send no assignment and keep the screen open, and only a commit confirmed
        // in the dialog assigns.
        settle { conflictDialog() != null }
        val declined = conflictDialog()!!
        assertTrue(declined.findViewById<TextView>(R.id.tv_message).text.contains("A20261215102"))
        declined.findViewById<View>(R.id.sl_cancel).performClick()
        settle { !declined.isShowing }
        assertTrue(sent("order/assignDriver").isEmpty())
        assertFalse(screen.isFinishing)

        screen.mBinding.confirmDriverItem.lCommit.performClick()
        settle { conflictDialog() != null }
        conflictDialog()!!.findViewById<View>(R.id.sl_confirm).performClick()
        settle { screen.isFinishing }
        assertEquals("1", sent("order/assignDriver").single().params["driver_id"])
    }

    @Test
    fun anAssignedOrderIsChangedToAnotherDriver() {
        // Index 1 opens the second tab, which lists the already assigned order, so committing goes
        // to order/changeDriver rather than order/assignDriver.
        val screen = assignScreen("A20261215102", 1)
        pickDriver(screen, "13800000003")
        screen.mBinding.confirmDriverItem.lCommit.performClick()
        settle { screen.isFinishing }
        assertEquals(listOf("3", "3"), sent("order/changeDriver").single().params.let { listOf(it["driver_id"], it["vehicle_id"]) })
        // With its only order changed, the second tab is expected to reload empty.
        settle { tab.mAdapter.items.isEmpty() }
    }

    @Test
    fun theMenuOpensTheFleetsDriversWithStatusAndPlace() {
        // Seeds one place so a driver's coordinates can be shown as a place name in the address
        // field.
        Places.set(Places.Place("武林广场", "杭州市下城区武林广场", "杭州市", 30.2741, 120.1621))
        val (room, _) = openTab()
        room.mBinding.lDriverList.performClick()
        settle { room.driverMenuPopup!!.isShowing }
        room.driverMenuPopup!!.mBindingView.layoutDriverList.performClick()
        val list = Robolectric.buildActivity(DriverListActivity::class.java, shadowOf(room).nextStartedActivity).setup().get()
        val rv = list.mBinding.rvList
        settle { list.mListAdapter.itemCount == 2 }
        layout(rv)
        // Reads a text view from the bound row at position i.
        fun row(i: Int, id: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("张师傅", "• 忙碌"), listOf(row(0, R.id.tv_name), row(0, R.id.tv_status)))
        assertEquals(listOf("李师傅", "• 在线"), listOf(row(1, R.id.tv_name), row(1, R.id.tv_status)))
        settle { row(1, R.id.tv_address) == "武林广场" }

        // Selecting the second tab is expected to reload the list with a different set of drivers.
        list.mBinding.tabDriverType.getTabAt(1)!!.select()
        settle { list.mListAdapter.items.map { it.name } == listOf("王师傅") }
    }

    @Test
    fun withTemporaryDriverRegistrationOpenTheMenuOffersRegisterAndAudit() {
        openTab()
        // The first room only triggers loading the user info. The wait ensures the temporary
        // registration flag is stored, and the second openTab then builds a menu after that.
        settle { com.valroren.common.provider.UserServiceProvider.getUserInfo()?.is_temp_driver_register_enabled == 1 }
        val (room, _) = openTab()
        room.mBinding.lDriverList.performClick()
        settle { room.driverMenuPopup!!.isShowing }
        val menu = room.driverMenuPopup!!.mBindingView
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(menu.layoutDriverRegister.visibility, menu.layoutDriverAudit.visibility))
    }

    @Test
    fun unassignedTabListsTheCompanysOpenOrdersAndCopiesOne() {
        val (room, tab) = openTab()
        assertEquals(listOf("A20261215105", "A20261215101", "A20261215104"), shown(tab))
        // autoLoadMore is called only once the initial load has left the refresh layout idle.
        settle { tab.binding!!.refreshLayout.state == RefreshState.None }
        tab.binding!!.refreshLayout.autoLoadMore()
        // Waits until page 2 has been requested and the layout is idle again; the page staying 1
        // and the list staying at 3 show that the second page added nothing.
        settle { backend.server.requests.any { it.path.endsWith("order/assignList") && it.params["page"] == "2" } && tab.binding!!.refreshLayout.state == RefreshState.None }
        assertEquals(1, tab.page)
        assertEquals(3, tab.mAdapter.items.size)

        val rv = tab.binding!!.rvList
        layout(rv)
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        // Row 1 is expected to show its money with two decimals and its distance with a km suffix.
        assertEquals(listOf("150.00元", "43km"), listOf(R.id.tv_order_money, R.id.tv_distance).map { row.findViewById<TextView>(it).text.toString() })
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_copy).performClick()
        val clipboard = room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        settle { clipboard.primaryClip != null }
        // The copied text must start with the first row's order number, and the copy request must
        // be recorded with copy_type 3.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("订单号：A20261215105"))
        assertEquals("3", backend.server.requests.last { it.path.endsWith("order/copyInfo") }.params["copy_type"])
    }
}
