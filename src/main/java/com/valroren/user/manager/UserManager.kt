/*
 * Holds the app-wide MMKV store, the key names the service layer reads and writes, and two
 * LiveData holders that UserService updates on save; the object itself only offers boolean reads
 * and writes and removal of per-order track flags.
 */
package com.valroren.user.manager

import androidx.lifecycle.MutableLiveData

import com.tencent.mmkv.MMKV

import com.valroren.common.model.DriverInfo
import com.valroren.common.model.UserInfo

object UserManager {

  val mmkv: MMKV = MMKV.g() // 获取默认实例，无需再传入任何参数



  // 定义用户信息的Key常量
  const val USER_INFO_KEY = "user_info_data"
  const val USER_JWT_KEY = "user_jwt_info"
  const val USER_AUTH_KEY = "user_auth_info"
  const val USER_PHONE_NUMBER = "user_phone_number"
  const val TIME_KEY = "last_show_date"
  const val IS_FIRST_START_KEY = "is_first_app"
  const val USER_CITY_KEY = "city_info"

  // 下面这两句就是实际的 LiveData 实例。
  val userLiveData = MutableLiveData<UserInfo?>()
  /**
   * Like userLiveData, this is updated by UserService only while it has observers, so a save made
   * while nothing observes leaves the held value unchanged.
   */
  val driverLiveData = MutableLiveData<DriverInfo?>()

  init {
    // 创建后未被使用的 LiveData 实例
    MutableLiveData<Any?>()
  }



  /**
   * A key that was never written reads as false, the default passed to decodeBool.
   */
  fun getBoolean(key: String): Boolean = mmkv.decodeBool(key, false)

  fun putBoolean(key: String, value: Boolean) = mmkv.encode(key, value)

  /**
   * 清除指定订单的轨迹上传标记。
   */
  fun clearTrackUploaded(orderId: String) {
    // Both keys embed the order id, e.g. order "A1" clears "track_start_uploaded_A1" and
    // "track_end_uploaded_A1".
    mmkv.remove("track_start_uploaded_$orderId")
    mmkv.remove("track_end_uploaded_$orderId")
  }



}
