/*
 * Version details for app updates, passable between Android components.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Unset is_force defaults to 1, a forced update.
 */
@Parcelize
data class AppVersionInfo(
    val version: String? = "", //'100':1.0.0,'101':1.0.1
    val is_force: Int = 1,  //是否强制更新，0否、1是
    val url: String? = "",  //下载链接
) : Parcelable
