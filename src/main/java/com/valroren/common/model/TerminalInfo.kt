package com.valroren.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these three constructor properties.
 */
@Parcelize
data class TerminalInfo(
    val service_id: String? = "",
    val terminal_id: String? = "",
    val service_name: String? = ""
) : Parcelable
