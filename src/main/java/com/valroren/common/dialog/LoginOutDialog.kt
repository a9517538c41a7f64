/*
 * Builds a bottom sheet at 95% of screen width with 28 dp bottom padding. The loginOut button runs
 * onConfirm and then dismisses, while cancel only dismisses; a touch outside does not close it.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.valroren.common.databinding.DialogLoginOutBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.framework.utils.DisplayUtil

class LoginOutDialog {

    class Builder constructor(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        var onConfirm : (() -> Unit)? = null

        /**
         * Returns the builder so it can sit in a call chain; the callback is read on click, so it
         * may be set after init.
         */
        fun setOnConfirmListener(listener: () -> Unit): Builder = apply { onConfirm = listener }

        init {
            val binding = DialogLoginOutBinding.inflate(LayoutInflater.from(activity))
            contentView = binding.root
            width = (AppManager.screenWidth * 0.95).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            binding.root.setPadding(0, 0, 0, DisplayUtil.dp(28))
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            gravity = Gravity.BOTTOM
            canceledOnTouchOutside = false
            binding.loginOut.setOnDebouncedClickListener {
                onConfirm?.invoke()
                dismiss()
            }
            binding.tvCancel.setOnDebouncedClickListener {
                dismiss()
            }
        }
    }
}
