/*
 * Startup task that logs the name of the current network type, as NetworkUtil reports it for the
 * application from SumAppHelper.
 */
package com.valroren.airport.task

import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.utils.NetworkUtil
import com.valroren.framework.log.LogUtil
import com.valroren.stater.task.Task

/**
 * 初始化工具类
 */
class UtilsTask : Task() {

    override fun run() {
        LogUtil.d("network ${NetworkUtil.getNetworkType(SumAppHelper.getApp()).name}")
    }
}
