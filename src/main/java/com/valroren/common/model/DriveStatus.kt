/*
 * Wraps one nullable integer status that defaults to 1 when omitted.
 */
package com.valroren.common.model

data class DriveStatus(
    var status: Int? = 1
)
