/*
 * Wraps one nullable location string, which defaults to empty rather than null.
 */
package com.valroren.common.model

data class EndPoint(
    var location: String? = ""
)
