/*
 * Carries whether withdrawal is currently allowed, plus reason and weekday string lists.
 */
package com.valroren.common.model

data class WithDrawRule(
    var current_withdrawable: Boolean = false,
    var non_withdrawal_reason: List<String>? = emptyList(),
    var withdraw_weekday: List<String>? = emptyList()
){

}
