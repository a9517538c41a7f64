/*
 * Singleton entry to the login module: its first use runs ARouter injection to fill loginService,
 * and login forwards to that service.
 */
package com.valroren.common.provider

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.service.ILoginService

/**
 * 登录模块
 */
object LoginServiceProvider {
    lateinit var loginService: ILoginService

    init {
        // 通过 ARouter 注入服务
        ARouter.getInstance().inject(this)
    }

    @JvmStatic
    fun login(context: Context) {
        loginService.login(context)
    }
}
