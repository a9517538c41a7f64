/*
 * Robolectric tests that drive the to-do and work-record order lists against a fresh local
 * Backend, which is created before each test and stopped after it. Each test logs a driver in,
 * builds the activity and waits for the adapter to fill from the server. It then clicks views in
 * the first row and checks the clipboard, the dialogs, the screens opened and the paging requests.
 * The paging checks read the page number from the requests the server recorded, not from what the
 * screen shows.
 */
package com.valroren.main.order

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.event.ReadyRefreshEvent
import com.valroren.main.Backend
import com.valroren.main.R
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.order.Screens.Companion.dialogTexts
import com.valroren.main.order.Screens.Companion.row
import com.valroren.main.ui.order.OrderReadyActivity
import com.valroren.main.ui.order.OrderRecordActivity
import com.valroren.main.ui.order.adapter.OrderReadyAdapter
import com.valroren.main.ui.order.adapter.OrderRecordAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderListsTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
    }

    @After
    fun stop() { backend.stop() }

    /**
     * Takes the newest recorded request whose path ends with the given suffix. If none matched,
     * last throws NoSuchElementException, so the test fails instead of reading another endpoint's
     * params.
     */
    private fun lastParams(path: String) = backend.server.requests.last { it.path.endsWith(path) }.params

    @Test
    fun theToDoListCopiesShowsServicesAndPlacesAndStartsTheTrip() {
        // With no argument, login gives a driver whose waiting list holds exactly the one order
        // asserted just below.
        backend.login()
        val ready = Robolectric.buildActivity(OrderReadyActivity::class.java).setup().get()
        val adapter = ready.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list).adapter as OrderReadyAdapter
        waitUntil { adapter.items.isNotEmpty() }
        assertEquals(listOf("A20261215102"), adapter.items.map { it.order_number })
        val list = ready.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        assertEquals("300.00元", row(list, 0).findViewById<TextView>(R.id.tv_order_money).text.toString())

        // The clipboard is polled before it is read, because primaryClip stays null until the
        // click has been handled.
        row(list, 0).findViewById<View>(R.id.tv_order_id).performClick()
        val clipboard = ready.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        waitUntil { clipboard.primaryClip != null }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("订单号：A20261215102"))

        // Each click here opens a dialog. row() first idles the main looper for 300 ms, so the
        // previous click's debounce has passed and this click is not dropped.
        row(list, 0).findViewById<View>(R.id.tv_added_services).performClick()
        waitUntil { "举牌接机" in dialogTexts() }
        row(list, 0).findViewById<View>(R.id.tv_start).performClick()
        waitUntil { "杭州东站" in dialogTexts() }

        // Screens.opened names a detail screen as detail plus the intent's id extra, so detail:102
        // means the commit area opened the detail for order id 102.
        row(list, 0).findViewById<View>(R.id.l_commit).performClick()
        assertEquals("detail:102", Screens.opened.last())

        // onLoadMore is called directly with the refresh layout, so the next request to
        // orderBase/waiting has to ask for page 2.
        ready.onLoadMore(ready.findViewById(R.id.refresh_layout))
        waitUntil { lastParams("orderBase/waiting")["page"] == "2" }
        (ApplicationScopeViewModelProvider.a() as EventBusCore).g(ReadyRefreshEvent(), ReadyRefreshEvent::class.java.name)
        // Page 1 being requested again after the ReadyRefreshEvent line shows that the list
        // reloads from the start rather than continuing from page 2.
        waitUntil { lastParams("orderBase/waiting")["page"] == "1" }
    }

    @Test
    fun workRecordsGreyACancelledOrderAndExpandItsRemark() {
        // This phone number logs in a driver whose records list is expected to hold only the
        // cancelled order A20261215103.
        backend.login("13800000002")
        val records = Robolectric.buildActivity(OrderRecordActivity::class.java).setup().get()
        val list = records.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        val adapter = list.adapter as OrderRecordAdapter
        waitUntil { adapter.items.isNotEmpty() }
        assertEquals(listOf("A20261215103"), adapter.items.map { it.order_number })

        val row = row(list, 0)
        assertEquals("已取消", row.findViewById<TextView>(R.id.tv_order_type).text.toString())
        assertEquals("120.00元", row.findViewById<TextView>(R.id.tv_order_money).text.toString())
        // The row's layer type is checked together with the status text to confirm the greyed look
        // of a cancelled order.
        assertEquals(View.LAYER_TYPE_HARDWARE, row.layerType)
        val remark = row.findViewById<TextView>(R.id.tv_remark)
        // The remark starts clamped to one line. Clicking its layout raises maxLines to
        // Int.MAX_VALUE, which in effect removes the limit.
        assertEquals(1, remark.maxLines)
        row.findViewById<View>(R.id.layout_remark).performClick()
        assertEquals(Int.MAX_VALUE, remark.maxLines)

        row.performClick()
        assertEquals("detail:103", Screens.opened.last())
        // The records screen pages through orderBase/received, not the waiting endpoint used by
        // the to-do list.
        records.onLoadMore(records.findViewById(R.id.refresh_layout))
        waitUntil { lastParams("orderBase/received")["page"] == "2" }
    }
}
