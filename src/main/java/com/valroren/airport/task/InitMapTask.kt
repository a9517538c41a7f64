/*
 * Prepares the AMap maps SDK through MapsInitializer: the privacy notice is marked shown and
 * agreed first, then the current environment's API key is set. The task reports true from
 * runOnMainThread.
 */
package com.valroren.airport.task

import com.amap.api.maps.MapsInitializer
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.framework.helper.SumAppHelper
import com.valroren.stater.task.Task

/**
 * 初始化地图：隐私合规与当前环境的高德Key
 */
class InitMapTask : Task() {

    override fun runOnMainThread(): Boolean = true

    override fun run() {
        val app = SumAppHelper.getApp()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        MapsInitializer.setApiKey(AppEnvironmentManager.getCurrentEnvironment(app).amapKey)
    }
}
