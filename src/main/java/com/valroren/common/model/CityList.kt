package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 全国所有城市列表信息
 */
@Parcelize
data class CityList(
    val data: MutableList<CityInfo>
) : Parcelable
