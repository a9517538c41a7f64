package com.valroren.main.controlroom

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.valroren.main.Backend
import com.valroren.main.R
import android.os.Looper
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
    private val backend = Backend().apply { login() }

    @After
    fun stop() {
        backend.stop()
    }

    /** Waits with the main looper's clock moving on, so the refresh layout's delayed work runs. */
    private fun settle(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    private fun shown(fragment: ControlRoomFragment) = fragment.mAdapter.items.map { it.order_number }

    private fun layout(rv: RecyclerView) {
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
    }

    @Test
    fun unassignedTabListsTheCompanysOpenOrdersAndCopiesOne() {
        val room = Robolectric.buildActivity(ControlRoomActivity::class.java).setup().get()
        settle { room.fragments[0].let { it is ControlRoomFragment && it.isAdded && it.mAdapter.items.isNotEmpty() } }
        val tab = room.fragments[0] as ControlRoomFragment
        assertEquals(listOf("A20261215105", "A20261215101", "A20261215104"), shown(tab))

        val rv = tab.binding!!.rvList
        layout(rv)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_copy).performClick()
        val clipboard = room.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        settle { clipboard.primaryClip != null }
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("订单号：A20261215105"))
        assertEquals("3", backend.server.requests.last { it.path.endsWith("order/copyInfo") }.params["copy_type"])
    }
}
