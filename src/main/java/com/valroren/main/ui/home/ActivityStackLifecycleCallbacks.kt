/*
 * Tracks which activity was most recently resumed by writing it into ActivityStackManager; of all
 * the lifecycle callbacks, only onActivityResumed does any work and the rest are empty.
 */
package com.valroren.main.ui.home

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class ActivityStackLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // A WeakReference lets a finished activity be garbage-collected, so readers must still
        // check get() for null.
        ActivityStackManager.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
