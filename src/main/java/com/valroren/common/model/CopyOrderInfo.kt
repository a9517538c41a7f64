/*
 * Holds one nullable text value, defaulting to an empty string.
 */
package com.valroren.common.model

data class CopyOrderInfo(
    var value: String? = ""
)
