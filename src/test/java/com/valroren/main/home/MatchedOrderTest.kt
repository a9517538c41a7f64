/*
 * Checks that an order the server allocates to the driver is announced once, and that the
 * announcement leads to the to-do list. The test starts global order polling, waits for the match
 * dialog, and checks that the order id was stored in MMKV. It then lets at least one more
 * allocation poll run and asserts that no second dialog appeared. Confirming the dialog must open
 * only the ready screen.
 */
package com.valroren.main.home

import android.Manifest
import android.content.Intent
import android.widget.TextView
import com.valroren.main.ScreenTesting
import com.valroren.main.Backend
import com.valroren.main.R
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.main.ui.other.H5Activity
import com.valroren.user.manager.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.valroren.main.order.Screens.Companion.opened

@RunWith(RobolectricTestRunner::class)
class MatchedOrderTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend()
        backend.login()
        shadowOf(backend.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    @After
    fun stop() {
        backend.stop()
    }

    /**
     * Match announcements are the dialogs that are still showing and contain a message-content
     * view.
     */
    private fun matched() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<TextView>(R.id.tv_message_content) != null }

    @Test
    fun aNewlyMatchedOrderIsAnnouncedOnceAndLeadsToTheToDoList() {
        ScreenTesting.startInitializationProvider()
        Robolectric.buildActivity(H5Activity::class.java, Intent().putExtra("url", "about:blank").putExtra("title", "")).setup().get()
        // Allocates order 101 to driver 1 on the stub server, which the next allocation poll
        // returns.
        backend.server.allocate(101, 1)
        OrderViewModel().startGlobalPolling()

        waitUntil { matched().isNotEmpty() }
        val dialog = matched().single()
        assertEquals("系统已为您匹配一个订单，请前往待出发查看", dialog.findViewById<TextView>(R.id.tv_message_content).text.toString())
        // The announced order id is stored in the order_id_set string set.
        assertTrue(UserManager.mmkv.decodeStringSet("order_id_set", null)!!.contains("101"))
        // Counts allocation polls so far, advances the looper 10 s, and waits for a later poll.
        // The dialog count must still be 1 after a repeated poll returns the same order.
        val polls = backend.server.requests.count { it.params["scene"] == "allocation" }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        waitUntil { backend.server.requests.count { it.params["scene"] == "allocation" } > polls }
        ShadowLooper.idleMainLooper()
        assertEquals(1, matched().size)

        dialog.findViewById<TextView>(R.id.tv_message_confirm).performClick()
        // opened must equal exactly one screen, "ready".
        waitUntil { opened == listOf("ready") }
    }
}
