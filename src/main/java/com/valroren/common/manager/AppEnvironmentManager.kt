/*
 * Decides which AppEnvironment the app talks to. The current environment is the one saved in the
 * default MMKV under KEY_SELECTED_ENVIRONMENT. When nothing valid is saved or MMKV cannot be
 * opened, it falls back to the build environment. A driver.environment system property overrides
 * the build environment, otherwise the debuggable flag picks it.
 */
package com.valroren.common.manager

import android.content.Context
import android.content.pm.ApplicationInfo
import com.tencent.mmkv.MMKV

object AppEnvironmentManager {

    const val KEY_SELECTED_ENVIRONMENT = "key_selected_environment"

    /**
     * Any exception from MMKV.defaultMMKV becomes null, so getStoredEnvironment treats the saved
     * value as absent.
     */
    fun getMmkv(): MMKV? = runCatching { MMKV.defaultMMKV() }.getOrNull()

    /** 安装包对应的环境：系统属性 driver.environment，否则可调试包为开发环境，其余为正式环境 */
    fun resolveBuildEnvironment(context: Context): AppEnvironment =
        AppEnvironment.of(System.getProperty("driver.environment"))
            ?: if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) AppEnvironment.DEBUG else AppEnvironment.RELEASE

    /** 用户切换后保存的环境，未切换过则为安装包环境 */
    fun getStoredEnvironment(context: Context): AppEnvironment =
        AppEnvironment.of(getMmkv()?.decodeString(KEY_SELECTED_ENVIRONMENT)) ?: resolveBuildEnvironment(context)

    /**
     * Same result as getStoredEnvironment.
     */
    fun getCurrentEnvironment(context: Context): AppEnvironment = getStoredEnvironment(context)
}
