/*
 * Sets up ARouter in a task that reports true from runOnMainThread. In a debuggable build it first
 * enables logging and debug mode. It then hands each route group to LogisticsCenter under its
 * group name, and only afterwards calls ARouter.init with the application. Each name passed
 * matches the group its class fills, as "login" does for ARouter$$Group$$login.
 */
package com.valroren.airport.task

import android.content.pm.ApplicationInfo
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$login`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$main`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$user`
import com.valroren.framework.helper.SumAppHelper
import com.valroren.stater.task.Task

/**
 * 初始化路由，并登记各模块的路由表
 */
class InitArouterTask : Task() {

    override fun runOnMainThread(): Boolean = true

    override fun run() {
        val app = SumAppHelper.getApp()
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        // 路由表先于 init 登记，init 结束时取拦截器服务需要 arouter 分组
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        LogisticsCenter.addRouteGroupDynamic("login", `ARouter$$Group$$login`())
        LogisticsCenter.addRouteGroupDynamic("main", `ARouter$$Group$$main`())
        LogisticsCenter.addRouteGroupDynamic("user", `ARouter$$Group$$user`())
        ARouter.init(app)
    }
}
