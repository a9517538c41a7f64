/*
 * Pairs a fixed display text with a mutable selection flag that starts false.
 */
package com.valroren.common.model

data class CarTypeInfo(
    var isSelect: Boolean = false,
    val text: String
)
