/*
 * Builds a message dialog saying an order has been matched, then shows it. Confirm goes to
 * ActivityCallback1 with tag 1; the close icon only dismisses.
 */
package com.valroren.main.ui.order.viewmodel

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.dialog.MessageTitleDialog

/**
 * 显示匹配成功弹窗
 */
class MatchedOrderDialogTask(private val activity: FragmentActivity) : Runnable{
    override fun run() {
        MessageTitleDialog.Builder(activity).run {
            binding.tvMessageContent.setText("系统已为您匹配一个订单，请前往待出发查看")
            val onConfirm = ActivityCallback1(activity, 1)
            // Tag 1 casts its argument to Dialog, so this must pass the dialog.
            binding.tvMessageConfirm.setOnDebouncedClickListener { onConfirm(dialog) }
            // A null dialog makes this a no-op.
            val onClose = { shown: Dialog? -> shown?.dismiss() }
            binding.ivClose.setOnDebouncedClickListener { onClose(dialog) }
            // create() must run inside the builder block so that show() gets the built dialog.
            create()
        }.show()
    }
}
