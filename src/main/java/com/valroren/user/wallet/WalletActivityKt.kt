/*
 * Top-level shared values: a strict date-time format and a fixed cutoff Date parsed with it when
 * first loaded.
 */
@file:JvmName("WalletActivityKt")

package com.valroren.user.wallet

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Non-lenient parsing rejects out-of-range fields instead of rolling them over.
 */
val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).apply {
    isLenient = false
}

val cutoffDate: Date = dateTimeFormat.parse("2026-08-31 23:59:59")!!
