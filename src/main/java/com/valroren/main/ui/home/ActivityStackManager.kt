/*
 * Holds a weak reference to the last resumed activity; it stays null until init has registered the
 * callbacks and some activity resumes.
 */
package com.valroren.main.ui.home

import android.app.Activity
import android.app.Application
import java.lang.ref.WeakReference

object ActivityStackManager {
    var currentActivity: WeakReference<Activity>? = null

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityStackLifecycleCallbacks())
    }

}
