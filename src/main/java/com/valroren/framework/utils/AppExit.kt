/*
 * Holds a shared exit flag and a main-looper Handler, created lazily, that uses
 * ExitMessageCallback.
 */
package com.valroren.framework.utils

import android.os.Handler
import android.os.Looper

/**
 * 再按一次退出：exitPending 在 handler 收到消息后复位
 */
object AppExit {

    var exitPending = false

    val handler: Handler by lazy { Handler(Looper.getMainLooper(), ExitMessageCallback()) }
}
