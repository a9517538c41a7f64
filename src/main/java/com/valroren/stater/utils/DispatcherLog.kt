/*
 * Sends non-null strings to LogUtil.d under tag StartTask; drops null.
 */
package com.valroren.stater.utils

import com.valroren.framework.log.LogUtil

/**
 * Description: 日志打印
 */
object DispatcherLog {

    fun log(string: String?) {
        string ?: return
        LogUtil.d(string, tag = "StartTask")
    }
}
