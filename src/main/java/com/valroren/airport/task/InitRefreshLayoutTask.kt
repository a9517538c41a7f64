/*
 * Startup task that, on the main thread, registers a default initializer that SmartRefreshLayout
 * applies to each layout it sets up.
 */
package com.valroren.airport.task

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valroren.stater.task.Task

/**
 * 初始化刷新框架的默认设置
 */
class InitRefreshLayoutTask : Task() {

    override fun runOnMainThread(): Boolean = true

    override fun run() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableLoadMoreWhenContentNotFull(true)
            layout.setEnableOverScrollDrag(false)
        }
    }
}
