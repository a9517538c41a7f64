/*
 * Parcelable city record where every field has a non-null default and id is a String, so a
 * no-argument call builds a complete instance.
 */
package com.valroren.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityInfo(
    var cert_verify_sites: String? = "",
    var deep: Int = 0,
    var ext_name: String? = "",
    var id: String? = "",
    var pid: Int = 0,
    var pinyin: String? = "",
    var pinyin_prefix: String? = ""
) : Parcelable
