/*
 * Login module contract that ARouter can resolve as an IProvider; every member takes only a
 * Context and returns nothing.
 */
package com.valroren.common.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginService : IProvider {
    /**
     * 登录
     */
    fun login(context: Context)

    /**
     * 实名认证
     */
    fun toAuth(context: Context)

    /**
     * 司机注册
     */
    fun toDriverRegister(context: Context)

    /**
     * 司机列表
     */
    fun toDriverList(context: Context)
}
