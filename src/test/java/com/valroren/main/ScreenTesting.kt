package com.valroren.main

import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

object ScreenTesting {
    /** Runs the main looper until [condition] holds (work on other threads posts back to it). */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Creates the manifest's androidx.startup provider (lifecycle-process and WorkManager initializers), as Android
     * does at process start: Robolectric creates no manifest provider of its own.
     */
    fun startInitializationProvider() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.valroren.airport.androidx-startup")
    }

    fun lastToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.valroren.framework.R.id.tv_tips)?.text?.toString()
}
