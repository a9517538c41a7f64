/*
 * Closes the order detail screen or the V2 map session's activity, but only when constructed with
 * confirmed true; otherwise the click does nothing. Only the detail branch releases navigation
 * before finishing.
 */
package com.valroren.main.ui.order

import android.content.DialogInterface

class OrderDetailDialogListener(
    private val kind: Int,
    private val target: Any,
    private val confirmed: Boolean,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val activity = target as OrderDetailActivity
                if (confirmed) {
                    activity.releaseNavi()
                    activity.finish()
                }
            }
            else -> {
                val session = target as OrderDetailV2MapSession
                if (confirmed) {
                    session.activity.finish()
                }
            }
        }
    }
}
