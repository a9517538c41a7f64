/*
 * String helpers: cent amounts formatted to two decimals through BigDecimal, a mobile-number
 * check, a null-safe toString, and many aliases that read string resources from a given Context or
 * from SumAppHelper.getApp().
 */
package com.valroren.framework.ext

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.valroren.framework.helper.SumAppHelper
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Eleven digits in total: a 1, then 3 to 9, then nine more digits; the anchors make the whole
 * string match.
 */
private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")

/**
 * 金额以分计，转为元保留两位小数（四舍五入），空值或非数字为 0.00
 */
@JvmName("formatAmountOf")
fun Number?.formatAmount(): String = formatAmount(this?.toString())

/**
 * Resolves to the Number? extension above, which formats the number's toString().
 */
fun formatAmount(amount: Number?): String = amount.formatAmount()

fun formatAmount(amount: String?): String {
    val value = amount?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // movePointLeft divides by 100 exactly. For example, "12345" gives 123.45, and "1.005" becomes
    // 0.01005, which rounds to 0.01. toPlainString avoids exponent notation.
    return value.movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString()
}

@JvmName("formatMoneyOf")
fun Number?.formatMoney(): String = formatAmount()

fun formatMoney(amount: Number?): String = amount.formatAmount()

/**
 * 11 位大陆手机号
 */
fun String.isPhoneNumber(): Boolean = PHONE_REGEX.matches(this)

fun String.isValidPhone(): Boolean = isPhoneNumber()

fun Any?.toSafeString(): String = this?.toString() ?: ""

fun getContextString(context: Context, @StringRes id: Int): String = context.getString(id)

fun getViewString(view: View, @StringRes id: Int): String = view.context.getString(id)

fun Context.getResString(@StringRes id: Int): String = getString(id)

fun Int.getResString(): String = SumAppHelper.getApp().getString(this)

fun Context.getString2(@StringRes id: Int): String = getString(id)

fun Context.getString3(@StringRes id: Int): String = getString(id)

fun Context.getStringRes(@StringRes id: Int): String = getString(id)

@JvmName("getStringResOf")
fun getStringRes(context: Context, @StringRes id: Int): String = context.getString(id)

fun Int.getStringRes(): String = SumAppHelper.getApp().getString(this)

/**
 * Delegates to a one-argument parseDate, passing the receiver string.
 */
@JvmName("parseDateOf")
fun String.parseDate() = parseDate(this)
