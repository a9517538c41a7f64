/*
 * Singleton entry to the main module: its first use runs ARouter injection to fill mainService,
 * and each method is a static-callable wrapper forwarding unchanged to the same-named service
 * call.
 */
package com.valroren.common.provider

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.IMainService
import com.valroren.framework.base.BaseMvvmActivity

/**
 * 主模块
 */
object MainServiceProvider {
    lateinit var mainService: IMainService

    init {
        // 通过 ARouter 注入服务
        ARouter.getInstance().inject(this)
    }

    /**
     * H5
     */
    @JvmStatic
    fun toH5(context: Context, url: String, title: String?) {
        mainService.toH5(context, url, title)
    }

    /**
     * 主页
     */
    @JvmStatic
    fun toMain2(context: Context) {
        // The position is always 0 here; callers that need another position must call
        // mainService.toMain directly.
        mainService.toMain(context, 0)
    }

    /**
     * 订单详情
     */
    @JvmStatic
    fun toOrderDetail2(
        context: BaseMvvmActivity<*, *>,
        orderId: String,
    ) {
        // The activity is passed to a parameter typed Context, so any Context the service needs is
        // taken from it.
        mainService.toOrderDetail(context, orderId)
    }

    /**
     * 订单待办
     */
    @JvmStatic
    fun toOrderReady2(context: Context) {
        mainService.toOrderReady(context)
    }

    /**
     * 工作记录列表
     */
    @JvmStatic
    fun toOrderRecord2(context: Context) {
        mainService.toOrderRecord(context)
    }
}
