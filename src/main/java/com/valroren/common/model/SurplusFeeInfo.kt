/*
 * Carries four fee amounts as nullable Longs, so any may be absent.
 */
package com.valroren.common.model

data class SurplusFeeInfo(
    val duration_fee: Long?,
    val distance_fee: Long?,
    val total_fee: Long?,
    val driver_surplus_amount: Long?
)
