/*
 * Singleton whose first use runs ARouter injection to fill searchService; it adds no methods of
 * its own.
 */
package com.valroren.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.ISearchService

/**
 * 搜索模块
 */
object SearchServiceProvider {
    lateinit var searchService: ISearchService

    init {
        // 通过 ARouter 注入服务
        ARouter.getInstance().inject(this)
    }
}
