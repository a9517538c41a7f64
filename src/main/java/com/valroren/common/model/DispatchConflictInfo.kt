/*
 * Carries a conflict flag plus an optional message and conflicting order number.
 */
package com.valroren.common.model

data class DispatchConflictInfo(
    var has_conflict: Boolean = false,
    var message: String? = "",
    var conflict_order_no: String? = ""
)
