/*
 * User contract that ARouter can resolve as an IProvider. It pairs save and read members for
 * several pieces of session data, adds a clear call and a login check, and has navigation methods
 * that take a Context.
 */
package com.valroren.common.service

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.CityList
import com.valroren.common.model.DriverInfo
import com.valroren.common.model.UserInfo

interface IUserService : IProvider {
    /**
     * Saved values are read back through the matching getter or property, so a new field needs
     * both sides.
     */
    fun saveFirstStart(firstStart: Boolean)

    fun saveLastShowTime(lastShowTime: String?)

    /**
     * firstStart and cityInfo are read as nullable properties, unlike the other values, which use
     * get functions.
     */
    val firstStart: Boolean?

    fun getLastShowTime(): String?

    fun saveUserInfo(userInfo: UserInfo?)

    /**
     * The nullable returns let callers see that no value has been saved.
     */
    fun getUserInfo(): UserInfo?

    fun saveAuthInfo(authInfo: AuthInfo?)

    fun getAuthInfo(): AuthInfo?

    fun saveCityInfo(authInfo: CityList?)

    /**
     * Filled through saveCityInfo, whose parameter is named authInfo although it takes a CityList.
     */
    val cityInfo: CityList?

    fun saveUserPhone(userPhone: String?)

    fun getUserPhone(): String?

    fun clearUserInfo()

    /**
     * 用户是否登录
     */
    fun isLogin(): Boolean

    /**
     * 存储JWT
     */
    fun saveJwtInfo(authInfo: DriverInfo?)

    /**
     * 获取JWT
     */
    fun getJwtInfo(): DriverInfo?

    /**
     * 钱包
     */
    fun toWallet(context: Context)

    /**
     * 修改银行卡
     */
    fun toBankEdit(context: Context)

    /**
     * 我的
     */
    fun toMy(context: Context)

    /**
     * 修改手机号
     */
    fun toChangePhone(context: Context)
}
