/*
 * Reads the screen size from system resources, and the version name and code from the app's own
 * PackageInfo.
 */
package com.valroren.framework.manager

import android.content.Context
import android.content.res.Resources
import android.os.Build

object AppManager {

    /**
     * JvmName gives Java a screenWidth() getter, which avoids a clash with getScreenWidth() below.
     */
    @get:JvmName("screenWidth")
    val screenWidth: Int get() = getScreenWidth()

    val screenHeight: Int get() = Resources.getSystem().displayMetrics.heightPixels

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // longVersionCode exists from API 28; older devices widen the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    fun b(context: Context): String = getVersionName(context)
}
