/*
 * Holds a driver's wallet record: money amounts as Doubles, status codes as Ints, timestamps as
 * strings, plus nested withdraw rule and settlement.
 */
package com.valroren.common.model

/**
 * withdraw_rule and order_settlement lack defaults, so every construction must pass them, even as
 * null.
 */
data class WalletInfo(
    var audit_status: Int = 0,
    var self_order_money: Double = 0.0,
    var account_money: Double = 0.0,
    var alipay_account: String? = "",
    var audit_by: Int = 0,
    var created_at: String? = "",
    var driver_id: Int = 0,
    var guarantee_money: Double = 0.0,
    var guarantee_money_status: Int = 0,
    var id: Int = 0,
    var id_card_no: String? = "",
    var name: String? = "",
    var pending_money: Double = 0.0,
    var status: Int = 0,
    var updated_at: String? = "",
    var withdrawal_money: Double = 0.0,
    var withdrawn_money: Double = 0.0,
    var withdraw_rule: WithDrawRule?,
    var order_settlement: OrderSettlement?
)
