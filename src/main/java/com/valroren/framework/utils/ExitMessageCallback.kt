package com.valroren.framework.utils

import android.os.Handler
import android.os.Message

class ExitMessageCallback : Handler.Callback {
    /**
     * Any message resets AppExit.exitPending. Returning true marks the message handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        AppExit.exitPending = false
        return true
    }
}
