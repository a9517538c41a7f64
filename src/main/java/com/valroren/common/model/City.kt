/*
 * Holds one city record as a Parcelable data class, so it can be written into a Bundle or Intent.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * id and name have no defaults, so every constructor call must supply them, while isSelected
 * starts false.
 */
@Parcelize
data class City(
    var cert_verify_sites: String? = null,
    var created_at: String? = null,
    var deep: Int? = null,
    var ext_name: String? = null,
    var id: Int?,
    var name: String?,
    var pid: Int? = null,
    var pinyin: String? = null,
    var pinyin_prefix: String? = null,
    var updated_at: String? = null,
    var isSelected: Boolean = false//是否被选中
) : Parcelable
