/*
 * Builds a full-width withdrawal dialog anchored to the bottom of a wallet screen, which reads an
 * amount and hands it to a callback. The builder inflates its binding and sets it as the content
 * view. Its init block then wires three things: a debounced watcher that strips leading zeros from
 * the amount field, a confirm button that passes the raw text to the callback and then dismisses,
 * and a cancel button that only dismisses. Set the callback before the user confirms, because when
 * it is null, confirming only closes the dialog.
 */
package com.valroren.user.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.user.databinding.DialogWithdrawBinding
import com.valroren.user.wallet.WalletActionFunction
import com.valroren.user.wallet.WalletActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WithDrawDialog {
    class Builder(activity: WalletActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        var withdrawCallback: WalletActionFunction? = null

        val binding = DialogWithdrawBinding.inflate(LayoutInflater.from(activity))
        init {
            /*
            * 金额能否以 0 开头 -- 00.03 00.0 类似，如果有，则截去一个 0
            * */

            contentView = binding.root
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            gravity = Gravity.BOTTOM
            canceledOnTouchOutside = false

            // Runs 300 ms after typing pauses, inside the activity's lifecycle scope. Each pass
            // removes at most one leading zero, so "00.03" becomes "0.03".
            binding.edMoney.textChangeFlow()
                .debounce(300)
                .flowOn(Dispatchers.IO)
                .onEach {

                    val trim = binding.edMoney.text.toString().trim()

                    // Amounts below one, such as "0.5", keep their zero.
                    if (trim.startsWith("0.")) {

                    } else {
                        if (trim.startsWith("0")) {
                            // The length check keeps a lone "0", so the field is never emptied by
                            // this rule.
                            if (trim.length > 1) {
                                binding.edMoney.setText(trim.substring(1))
                            }

                        }
                    }



                }
                .launchIn(activity.lifecycleScope)

            binding.sure.setOnDebouncedClickListener {

                val text = binding.edMoney.text
                text?.toString()

                // Sends the untrimmed text, which may be empty; the amount is not validated here.
                withdrawCallback?.invoke(binding.edMoney.text.toString())

                dismiss()
            }

            binding.cancel.setOnDebouncedClickListener { dismiss() }
        }
    }
}
