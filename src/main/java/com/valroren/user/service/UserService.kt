/*
 * Implements IUserService as an ARouter provider at /user/service/user and keeps no state of its
 * own. Every getter and setter goes to UserManager.mmkv under one of UserManager's key constants.
 * Saving user info or jwt info also pushes the value to the matching LiveData. Navigation methods
 * start an activity from the caller's context, and clearUserInfo overwrites the login-related keys
 * and posts null to both LiveData.
 */
package com.valroren.user.service

import android.content.Context

import androidx.lifecycle.LiveData

import com.alibaba.android.arouter.facade.annotation.Route
import com.valroren.common.model.AuthInfo
import com.valroren.common.model.CityList
import com.valroren.common.model.DriverInfo
import com.valroren.common.model.UserInfo
import com.valroren.common.service.IUserService
import com.valroren.user.MyActivity
import com.valroren.user.info.ChangePhoneActivity
import com.valroren.user.manager.UserManager
import com.valroren.user.wallet.BankEditActivity
import com.valroren.user.wallet.WalletActivity

/**
 * 服务实现类，由 ARouter 路由发现
 */
@Route(path = "/user/service/user")
class UserService : IUserService {


  /**
   * Left empty, since all state lives in UserManager.
   */
  override fun init(context: Context?) {
  }

  override fun toMy(context: Context) {
    context.startActivity(MyActivity.getIntent(context))
  }

  override fun toWallet(context: Context) {
    context.startActivity(WalletActivity.getIntent(context))
  }

  override fun toBankEdit(context: Context) {
    context.startActivity(BankEditActivity.getIntent(context))
  }

  override fun toChangePhone(context: Context) {
    context.startActivity(ChangePhoneActivity.getIntent(context))
  }

  override fun getUserInfo(): UserInfo? {
    // Reads under the same key saveUserInfo writes, and isLogin repeats this same read.
    return UserManager.mmkv.c<UserInfo>(UserManager.USER_INFO_KEY, UserInfo::class.java)
  }


  /**
   * Declared without override, so it is not part of IUserService and is reachable only through
   * this concrete class.
   */
  fun getUserLiveData(): LiveData<UserInfo?>{
    return UserManager.userLiveData
  }

  override fun getUserPhone(): String? {
    // Pairs with saveUserPhone, which writes the same key through mmkv.j.
    return UserManager.mmkv.e(UserManager.USER_PHONE_NUMBER)
  }

  override fun getLastShowTime(): String? {
    return UserManager.mmkv.e(UserManager.TIME_KEY)
  }

  override fun getJwtInfo(): DriverInfo? {
    return UserManager.mmkv.c<DriverInfo>(UserManager.USER_JWT_KEY, DriverInfo::class.java)
  }

  override fun getAuthInfo(): AuthInfo? {
    return UserManager.mmkv.c<AuthInfo>(UserManager.USER_AUTH_KEY, AuthInfo::class.java)
  }


  override val firstStart: Boolean get() {
    return UserManager.mmkv.a(UserManager.IS_FIRST_START_KEY)
  }

  override fun saveUserInfo(userInfo: UserInfo?) {
    UserManager.mmkv.i(UserManager.USER_INFO_KEY, userInfo)
     // postValue may be called off the main thread; the update is skipped entirely when no
     // observer is attached, so a later observer does not get this value through the LiveData.
     if(UserManager.userLiveData.hasObservers()){
      UserManager.userLiveData.postValue(userInfo)
    }
  }

  override fun saveAuthInfo(userAuth: AuthInfo?) {
    UserManager.mmkv.i(UserManager.USER_AUTH_KEY, userAuth)
  }

  override fun saveUserPhone(phone: String?) {
    UserManager.mmkv.j(UserManager.USER_PHONE_NUMBER, phone)
  }

  override fun saveJwtInfo(jwtInfo: DriverInfo?) {
    UserManager.mmkv.i(UserManager.USER_JWT_KEY, jwtInfo)
    if(UserManager.driverLiveData.hasObservers()){
      UserManager.driverLiveData.postValue(jwtInfo)
    }
  }

  override fun saveLastShowTime(time: String?) {
    UserManager.mmkv.j(UserManager.TIME_KEY, time)
  }




  override fun saveFirstStart(isFirstStart: Boolean) {
    UserManager.mmkv.l(UserManager.IS_FIRST_START_KEY, isFirstStart)
  }

  override val cityInfo: CityList? get() {
    return UserManager.mmkv.c<CityList>(UserManager.USER_CITY_KEY, CityList::class.java)
  }

  override fun saveCityInfo(cityList: CityList?) {
    UserManager.mmkv.i(UserManager.USER_CITY_KEY, cityList)
  }


  /**
   * True exactly when the read under USER_INFO_KEY returns non-null.
   */
  override fun isLogin(): Boolean {
    val mUserInfo = UserManager.mmkv.c<UserInfo>(UserManager.USER_INFO_KEY, UserInfo::class.java)
    return mUserInfo != null
  }


  /**
   * Leaves the phone number, last-show time, city and first-start keys untouched, so they survive
   * this call.
   */
  override fun clearUserInfo() {
    UserManager.mmkv.j(UserManager.USER_AUTH_KEY, "")
    UserManager.mmkv.j(UserManager.USER_JWT_KEY, "")
    UserManager.mmkv.j(UserManager.USER_INFO_KEY, "")
    UserManager.mmkv.l("order_id_set", false)
    UserManager.mmkv.h(0)
    UserManager.mmkv.l("open_floating_window", false)
    // As in the save methods, null is posted only to LiveData that currently have observers.
    if(UserManager.userLiveData.hasObservers()){
        UserManager.userLiveData.postValue(null)
      }
      if(UserManager.driverLiveData.hasObservers()){
        UserManager.driverLiveData.postValue(null)
      }
  }
}
