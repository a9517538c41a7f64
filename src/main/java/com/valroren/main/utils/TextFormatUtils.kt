/*
 * Trims, then groups by four, so "ABCDEFGHIJ" becomes "ABCD EFGH IJ"; blank input gives an empty
 * string.
 */
package com.valroren.main.utils

/**
 * 订单号等长串分组显示，每 4 位之间加一个空格
 */
object TextFormatUtils {
    fun format(text: String): String = text.trim().chunked(4).joinToString(" ")
}
