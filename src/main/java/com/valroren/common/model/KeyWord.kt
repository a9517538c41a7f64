/*
 * Parcelable keyword whose id may be null, while keyWord is required and non-null.
 */
package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyWord(
    val id: String?,
    val keyWord: String
) : Parcelable
