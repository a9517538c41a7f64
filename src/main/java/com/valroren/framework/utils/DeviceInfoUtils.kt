/*
 * Reads ANDROID_ID through the app's content resolver, and the device model, returning empty
 * strings for null.
 */
package com.valroren.framework.utils

import android.os.Build
import android.provider.Settings
import com.valroren.framework.helper.SumAppHelper

object DeviceInfoUtils {

    val deviceId: String
        get() = Settings.Secure.getString(SumAppHelper.getApp().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    val model: String get() = Build.MODEL ?: ""
}
