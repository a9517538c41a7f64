/*
 * Startup task that initializes MMKV storage on the main thread, using the application obtained
 * from SumAppHelper.
 */
package com.valroren.airport.task

import com.tencent.mmkv.MMKV
import com.valroren.framework.helper.SumAppHelper
import com.valroren.stater.task.Task

/**
 * 初始化 MMKV
 */
class InitMmkvTask : Task() {

    override fun runOnMainThread(): Boolean = true

    override fun run() {
        MMKV.initialize(SumAppHelper.getApp())
    }
}
