/*
 * Checks the invite poster screen and the report QR code screen against the in-process backend
 * from Backend. Each test builds its screen with open, then uses waitUntil to pump the main looper
 * until asynchronous loading enables the save button or shows a toast. Assertions then read the
 * bound views, the shadow content resolver, or the server's recorded requests, or they fetch an
 * image URL straight from the backend. The backend is stopped after every test. The test that
 * skips login exercises the failure path.
 */
package com.valroren.main

import android.provider.MediaStore
import android.view.View
import com.valroren.common.provider.UserServiceProvider
import com.valroren.main.ScreenTesting.lastToast
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.ui.invite.DriverInviteActivity
import com.valroren.main.ui.submission.OrderSubmissionActivity
import com.valroren.network.manager.ApiManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class InviteAndReportTest {

    /**
     * A fresh Backend per test instance; its init points the app's API at a new server, so it has
     * to exist before any activity is opened.
     */
    private val backend = Backend()

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The server answers [path] with a PNG image. */
    private fun assertServesPng(path: String) {
        // Fetches the image directly from the backend's base URL, so the check covers what the
        // server serves rather than what the screen displays.
        val c = URL(backend.base + path).openConnection() as HttpURLConnection
        assertEquals(200, c.responseCode)
        assertEquals("image/png", c.contentType)
        // A PNG file starts with byte 0x89 followed by the ASCII letters PNG; decoding the first 4
        // bytes as ISO-8859-1 maps each byte to one char, so the signature compares as a string.
        assertEquals("\u0089PNG", String(c.inputStream.use { it.readNBytes(4) }, Charsets.ISO_8859_1))
    }

    private inline fun <reified T : android.app.Activity> open(): T =
        Robolectric.buildActivity(T::class.java)
            .setup().get()

    @Test
    fun invitePosterShowsTheDriversCodeAndSavesToTheGallery() {
        backend.login()
        val activity = open<DriverInviteActivity>()
        // Waiting for the enabled save button lets the asynchronous poster load finish before its
        // views are read.
        waitUntil { activity.mBinding.btnSave.isEnabled }

        val poster = activity.mBinding.layoutPoster
        assertEquals("张师傅邀请您", poster.tvInviteTitle.text.toString())
        assertEquals("加入示例车队", poster.tvInviteTeam.text.toString())
        assertEquals(View.VISIBLE, poster.ivQr.visibility)
        assertNotNull(poster.ivQr.drawable)
        assertEquals(View.GONE, poster.failContainer.visibility)
        assertServesPng("bt/invite/drv-0001.png")

        activity.mBinding.btnSave.performClick()
        // Waits for any toast starting with the save prefix, which a failure message with that
        // prefix would also satisfy; the next line then tells success from failure.
        waitUntil { lastToast()?.startsWith("保存") == true }
        assertEquals("保存成功", lastToast())
        // Saving is observed through the shadow content resolver's recorded inserts, reading each
        // row's MediaStore display name.
        val saved = shadowOf(backend.app.contentResolver).insertStatements
            .map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) }
        assertTrue(saved.toString(), saved.any { it.startsWith("invite_") && it.endsWith(".jpg") })
    }

    @Test
    fun reportCodesForAllianceAndDriver() {
        backend.login()
        // Also stores the fetched user info locally before the screen opens; login alone only
        // saves the JWT info.
        runBlocking { UserServiceProvider.getUserService().saveUserInfo(ApiManager.getApi().userInfo().data!!) }
        val activity = open<OrderSubmissionActivity>()
        val poster = activity.mBinding.posterLayout
        waitUntil { activity.mBinding.btnSave.isEnabled }
        assertTrue(poster.tvAllianceCode.isSelected)

        poster.tvDriverCode.performClick()
        waitUntil { activity.mBinding.btnSave.isEnabled }
        assertTrue(poster.tvDriverCode.isSelected)
        assertEquals(View.VISIBLE, poster.ivQr.visibility)
        assertEquals(View.GONE, poster.failContainer.visibility)
        assertServesPng("bt/qrcode/report_1_1.png")
        assertServesPng("bt/qrcode/report_2_1.png")
        // The recorded generateReportQrCode requests must carry qrcode_type 1 then 2. That matches
        // the alliance code loaded when the screen opens, followed by the driver code clicked
        // afterwards.
        val types = backend.server.requests.filter { it.path.endsWith("generateReportQrCode") }.map { it.params["qrcode_type"] }
        assertEquals(listOf("1", "2"), types)
    }

    @Test
    fun reportCodeFailureShowsTheServersMessage() {
        // No login here, so loading the report code fails; the test expects the server's message
        // in a toast and the poster's failure view shown.
        val activity = open<OrderSubmissionActivity>()
        // Collects the text of every toast shown so far, not just the latest, so the expected
        // message is still found if other toasts follow it.
        val toasts = {
            shadowOf(backend.app).shownToasts.mapNotNull {
                it.view?.findViewById<android.widget.TextView>(com.valroren.framework.R.id.tv_tips)?.text?.toString()
            }
        }
        waitUntil { "请先登录" in toasts() }
        assertEquals(View.VISIBLE, activity.mBinding.posterLayout.failContainer.visibility)
    }
}
