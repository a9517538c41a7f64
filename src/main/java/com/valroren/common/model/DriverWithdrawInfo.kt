/*
 * Holds one driver withdrawal record as mutable properties, each with a default, so an instance
 * can be built with no arguments and filled in afterwards.
 */
package com.valroren.common.model

/**
 * String properties are nullable but default to empty rather than null, so readers must handle
 * both; the Int ids and statuses default to zero.
 */
data class DriverWithdrawInfo(
    var alipay_account: String? = "",
    var alipay_order_no: String? = "",
    var audit_by: Int = 0,
    var audit_status: Int = 0,
    var complete_time: String? = "",
    var created_at: String? = "",
    var driver_id: Int = 0,
    var id: Int = 0,
    var money: Int = 0,
    var pay_callback_data: String? = "",
    var refund_status: Int = 0,
    var refund_wallet_record_id: Int = 0,
    var updated_at: String? = "",
    var withdraw_no: String? = "",
    var withdraw_status: Int = 0,
    var withdraw_status_description: String? = "",
    var withdraw_wallet_record_id: Int = 0
)
