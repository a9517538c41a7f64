/*
 * Keeps a shared, public list of Activity objects and answers questions about it; entries are
 * added and removed by callers. isDestroy is a member extension, so callers need ActivityManager
 * in scope.
 */
package com.valroren.framework.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * 已创建且未销毁的 Activity
 */
object ActivityManager {

    val activities: MutableList<Activity> = mutableListOf()

    /**
     * Matches the exact class, not subclasses, and ignores entries that are finishing.
     */
    fun isActivityOpen(clazz: Class<*>): Boolean = activities.any { it.javaClass == clazz && !it.isFinishing }

    fun finishAllActivities() {
        // Loops over a copy, so edits to the list made during finish() do not disturb the
        // iteration.
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    fun finishAll() = finishAllActivities()

    /**
     * 最后一个页面保持打开
     */
    fun shouldKeepOpen(context: Context): Boolean = activities.size <= 1 && activities.contains(context)

    /**
     * Activity 已关闭或销毁
     */
    fun Context?.isDestroy(): Boolean {
        var context = this ?: return true
        // Unwraps wrapper contexts until it reaches an Activity. A null context gives true; a
        // chain that ends elsewhere, such as at the Application, gives false.
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext ?: break
        }
        return context is Activity && (context.isFinishing || context.isDestroyed)
    }
}
