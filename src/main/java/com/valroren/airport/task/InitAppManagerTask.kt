/*
 * Logs the app's version name and code once when the task runs, as "version <name>(<code>)";
 * nothing is changed or stored.
 */
package com.valroren.airport.task

import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.framework.manager.AppManager
import com.valroren.stater.task.Task

/**
 * 初始化应用信息
 */
class InitAppManagerTask : Task() {

    override fun run() {
        val app = SumAppHelper.getApp()
        LogUtil.d("version ${AppManager.getVersionName(app)}(${AppManager.getVersionCode(app)})")
    }
}
