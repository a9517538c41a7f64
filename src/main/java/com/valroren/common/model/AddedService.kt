package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize serializes the constructor properties; name and description can be null despite their
 * empty defaults.
 */
@Parcelize
data class AddedService(
    //增值服务类型名称
    var name: String? = "",
    //增值服务类型是否选中 1 选中 0 未选中
    var status: Int = 0,
    //增值服务ID
    var tag_id: Int = 0,
    //描述
    var description: String? = ""
) : Parcelable
