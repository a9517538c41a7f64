/*
 * Parcelable search entry; only name has a default, so id, link, order and visible must be passed.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HotSearch(
    val id: Int?,
    val link: String?,
    val name: String? = "",
    val order: Int?,
    val visible: Int?
) : Parcelable
