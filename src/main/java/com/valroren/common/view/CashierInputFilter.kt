/*
 * Limits an amount field to digits with at most one decimal point and two decimals. Each edit is
 * checked by testing the text as it would look once the edit is applied.
 */
package com.valroren.common.view

import android.text.InputFilter
import android.text.Spanned

/**
 * 金额输入：只允许数字和一个小数点，小数点后最多两位
 */
class CashierInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // Returning null keeps the edit and "" drops it. For example, "12.3" plus typed "45" makes
        // "12.345", which fails; "1." passes; a leading "." fails because a digit must come first;
        // an empty field is allowed.
        return if (result.isEmpty() || MONEY.matches(result)) null else ""
    }

    companion object {
        private val MONEY = Regex("\\d+(\\.\\d{0,2})?")
    }
}
