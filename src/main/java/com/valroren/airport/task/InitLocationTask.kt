/*
 * Prepares the AMap location client: it records the privacy notice as shown and agreed for the
 * app, then sets the API key of the current environment. The task reports true from
 * runOnMainThread.
 */
package com.valroren.airport.task

import com.amap.api.location.AMapLocationClient
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.framework.helper.SumAppHelper
import com.valroren.stater.task.Task

/**
 * 初始化定位：隐私合规与当前环境的高德Key
 */
class InitLocationTask : Task() {

    override fun runOnMainThread(): Boolean = true

    override fun run() {
        val app = SumAppHelper.getApp()
        AMapLocationClient.updatePrivacyShow(app, true, true)
        AMapLocationClient.updatePrivacyAgree(app, true)
        AMapLocationClient.setApiKey(AppEnvironmentManager.getCurrentEnvironment(app).amapKey)
    }
}
