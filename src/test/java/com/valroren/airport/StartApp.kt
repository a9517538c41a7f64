/*
 * Starts the replacement server from a data file and points the API property at it. It then
 * launches the splash screen and prints its visible text, any showing dialogs and the next
 * activity it opened. print walks the view tree depth first, listing each visible text or web view
 * at one indent level.
 */
package com.valroren.airport

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.valroren.login.SplashActivity
import com.valroren.main.ScreenTesting
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.Server
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs the app from its manifest against the replacement server and prints what the launcher screen shows:
 * mvn -B -o test -Dtest=StartApp -Dstart.data=stubs/server/data.json -Dstart.port=8080
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val data = System.getProperty("start.data")
        // Without start.data the test is skipped, not failed, so ordinary runs pass over it.
        assumeTrue("run with -Dstart.data=<data file> [-Dstart.port=<port>]", data != null)
        // start returns the port actually used, which the URL and the message below report.
        val port = Server(File(data!!)).start(System.getProperty("start.port")?.toInt() ?: 0)
        // Uses the environment named by driver.environment, debug by default, then sets that
        // property so both agree.
        System.setProperty("driver.api.${System.getProperty("driver.environment") ?: "debug"}", "http://127.0.0.1:$port/")
        System.setProperty("driver.environment", System.getProperty("driver.environment") ?: "debug")
        println("replacement server on 127.0.0.1:$port with $data")

        // the host's part: Android creates the manifest's startup provider before the launcher, Robolectric does not
        ScreenTesting.startInitializationProvider()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper three seconds so work the splash screen posted gets to run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        println("launcher: ${splash.javaClass.name}")
        print(splash.window.decorView, "  ")
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            println("  dialog:")
            dialog.window?.decorView?.let { print(it, "    ") }
        }
        shadowOf(splash).nextStartedActivity?.let { println("  opens: ${it.component?.className}") }
    }

    private fun print(view: View, indent: String) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is TextView -> if (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())
                // Empty text falls back to the hint in parentheses; buttons and fields are
                // TextViews, so they print too.
                println("$indent${view.javaClass.simpleName}: ${view.text.ifEmpty { "(${view.hint})" }}")
            is WebView -> println("${indent}WebView: ${shadowOf(view).lastLoadedUrl}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
