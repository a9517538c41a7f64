/*
 * Checks two simple pages, the web page screen and the image preview screen, both opened through
 * open with an intent carrying a url extra. The web test reads the WebView shadow for the loaded
 * URL. It then feeds a page title through the chrome client to show that the title bar keeps the
 * title from the intent. The preview test writes a real PNG into the cache directory and waits for
 * it to be displayed. It then taps save and compares the number of files in the image directory
 * before and after.
 */
package com.valroren.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.valroren.common.manager.FileManager
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.toast.TipsToast
import com.valroren.main.ScreenTesting.lastToast
import com.valroren.main.ScreenTesting.waitUntil
import com.valroren.main.ui.other.H5Activity
import com.valroren.main.ui.other.ImagePreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    private val app: android.app.Application = ApplicationProvider.getApplicationContext()

    private inline fun <reified T : android.app.Activity> open(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent)
            .setup().get()

    @Test
    fun webPageOpensTheGivenUrlUnderTheGivenTitle() {
        val url = "https://h5.example/driver-h5/agreement.html"
        val activity = open<H5Activity>(Intent(app, H5Activity::class.java).putExtra("url", url).putExtra("title", "用户协议"))
        val web = activity.mBinding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)

        // Simulates the page reporting its own title; the assertion below requires the title bar
        // to keep the intent's title instead of switching to this one.
        shadowOf(web).webChromeClient!!.onReceivedTitle(web, "agreement.html")
        val title = activity.mBinding.titleBar.findViewById<TextView>(com.valroren.common.R.id.tv_middle)
        assertEquals("用户协议", title.text.toString())
    }

    @Test
    fun previewShowsTheImageAndSavesIt() {
        // Saving reports through TipsToast and the app helper, so both need the application set;
        // this test builds no Backend, which would otherwise set them.
        SumAppHelper.setApp(app)
        TipsToast.application = app
        val file = File(app.cacheDir, "preview.png")
        // Creates a real, decodable image file so the preview has something to load and draw.
        Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
        val activity = open<ImagePreviewActivity>(Intent(app, ImagePreviewActivity::class.java).putExtra("url", file.path))
        // Waits for both a drawable and a non-zero width, the width showing the image view has
        // been laid out.
        waitUntil { activity.mBinding.ivPreview.drawable != null && activity.mBinding.ivPreview.width > 0 }

        // Counts existing files first, treating a missing directory (null from listFiles) as zero,
        // so the later check is relative to whatever was already saved.
        val before = FileManager.getImageDirectory(app).listFiles()?.size ?: 0
        // Advances a second of looper time before tapping save, so delayed work on the screen runs
        // first.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        activity.mBinding.titleBar.rightTextView.performClick()
        assertEquals("保存成功", lastToast())
        val saved = FileManager.getImageDirectory(app).listFiles()!!
        assertEquals(before + 1, saved.size)
        assertTrue(saved.all { it.length() > 0 })
    }
}
