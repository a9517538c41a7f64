/*
 * Holds one money record with amounts, timestamps and optional linked withdrawal, order and
 * settlement objects, and maps its codes to display output. The four nullable object fields have
 * no defaults, so every constructor call must pass them. income() and setIcon() read the current
 * mutable field values on each call.
 */
package com.valroren.common.model

import android.widget.ImageView
import com.valroren.common.R

data class WithDrawInfo(
    var action_type: Int = 0,
    var account_type: Int = 0,
    var after_balance: Double = 0.0,
    var created_at: String? = "",
    var action_type_description: String? = "",
    var current_money: Double = 0.0,
    var driver_id: Int = 0,
    var id: Int = 0,
    var income_type: Int = 0,
    var money: Double = 0.0,
    var out_order_id: String? = "",
    var records_type: Int = 0,
    var settled: Int = 0,
    var updated_at: String? = "",
    var driver_withdraw: DriverWithdrawInfo?,
    var order_driver_status: OrderDriverStatus?,
    var order: OrderInfo?,
    var order_settlement: OrderSettlement?,
    var logo_url: String? = ""
) {
    /**
     * Any income_type other than 1, including the default 0, yields "-".
     */
    fun income(): String {
        return if (income_type == 1) "+" else "-"
    }

    fun setIcon(iv: ImageView) {
        when (action_type) {
            2000 -> iv.setImageResource(R.mipmap.ic_wallet_yj_cz)
            2001 -> iv.setImageResource(R.mipmap.ic_wallet_yj_fail)

            3000 -> iv.setImageResource(R.mipmap.ic_wallet_js)
            1000 -> iv.setImageResource(R.mipmap.ic_wallet_jl)
            1001 -> iv.setImageResource(R.mipmap.ic_wallet_cf)
            1002 -> iv.setImageResource(R.mipmap.ic_wallet_tx)
            1003 -> iv.setImageResource(R.mipmap.ic_wallet_tx_fail)

//          服务费退款
            in 4002..4008 -> iv.setImageResource(R.mipmap.ic_wallet_tk)
//          加价费退款
            1005 -> iv.setImageResource(R.mipmap.ic_wallet_tk)
//          提现
            1006 -> iv.setImageResource(R.mipmap.ic_wallet_yj_tx)

//          押金提现审核失败返还
            1007 -> iv.setImageResource(R.mipmap.ic_wallet_tx_fail)

//          注销
            4009 -> iv.setImageResource(R.mipmap.ic_wallet_close)


            else -> {
                // Unlisted codes, including the default 0, reuse the icon shown for 1002.
                iv.setImageResource(R.mipmap.ic_wallet_tx)
            }
        }

    }

}
