/*
 * Reports foreground and background changes by counting started activities, with one lifecycle
 * callback per register call.
 */
package com.valroren.framework.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface AppFrontBackListener {
    fun onFront()

    fun onBack()
}

/**
 * 前后台切换：第一个页面可见时回调 onFront，最后一个页面不可见时回调 onBack
 */
object AppFrontBack {

    fun register(application: Application, listener: AppFrontBackListener) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The counter starts at zero, so it only balances when registration happens before any
            // activity starts; each register call adds another independent counter.
            private var startedCount = 0

            override fun onActivityStarted(activity: Activity) {
                // Post-increment makes onFront fire on the 0-to-1 step. Going from A to B starts B
                // before A stops, so the count goes 1, 2, 1 with no callback.
                if (startedCount++ == 0) listener.onFront()
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedCount == 0) listener.onBack()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
