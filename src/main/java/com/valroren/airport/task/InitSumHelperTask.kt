/*
 * Startup task that passes the SumApplication instance to SumAppHelper.setApp on the main thread;
 * the other tasks read the application back through SumAppHelper.getApp.
 */
package com.valroren.airport.task

import com.valroren.airport.SumApplication
import com.valroren.framework.helper.SumAppHelper
import com.valroren.stater.task.Task

/**
 * 初始化 SumAppHelper
 */
class InitSumHelperTask(private val application: SumApplication) : Task() {

    override fun runOnMainThread(): Boolean = true

    override fun run() {
        SumAppHelper.setApp(application)
    }
}
