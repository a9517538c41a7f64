/*
 * Static facade over the user module's IUserService. ARouter injects that service into service
 * when this object is first initialized. Every accessor forwards to service, so each one relies on
 * that injection having succeeded.
 */
package com.valroren.common.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.DriverInfo
import com.valroren.common.model.UserInfo
import com.valroren.common.service.IUserService

/**
 * 用户模块
 */
object UserServiceProvider {

    /**
     * Set only by the ARouter injection in init.
     */
    lateinit var service: IUserService

    /**
     * Runs when the object is first accessed, so injection happens before any accessor reads
     * service.
     */
    init {
        init()
    }

    /**
     * 通过 ARouter 注入服务
     */
    @JvmStatic
    fun init() {
        // Calling init again repeats the lookup and assigns service once more.
        ARouter.getInstance().inject(this)
    }

    @JvmStatic
    fun getUserService(): IUserService = service

    /**
     * 登录返回的司机信息（jwt、状态、uuid）
     */
    @JvmStatic
    fun getDriverInfo(): DriverInfo? = service.getJwtInfo()

    @JvmStatic
    fun getUserInfo(): UserInfo? = service.getUserInfo()

    /**
     * 认证信息，未保存过时为空的认证信息
     */
    @JvmStatic
    fun getAuthInfo(): AuthInfo = service.getAuthInfo() ?: AuthInfo()

    @JvmStatic
    fun saveAuthInfo(authInfo: AuthInfo?) {
        service.saveAuthInfo(authInfo)
    }

    @JvmStatic
    fun clearUserInfo() {
        service.clearUserInfo()
    }

    /**
     * 退出登录
     */
    @JvmStatic
    fun logout() {
        // Logging out only clears the stored user info.
        clearUserInfo()
    }
}
