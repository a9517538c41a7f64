/*
 * Builds a centered message dialog from a single inflated binding that holds the title, message,
 * buttons, icon and progress area. Each setter edits that binding and returns the builder so calls
 * can be chained. Setters can run in any order before create(), which hides an empty title and
 * then hands off to the base builder. Click listeners and the progress callbacks read the
 * builder's dialog when they fire, not when they are registered.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valroren.common.R
import com.valroren.common.databinding.DialogMessageBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.countDownCoroutines
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.manager.AppManager

class MessageTipDialog {
    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Inflated without a parent as soon as the builder exists, so every setter below can write
         * to its views at once; init makes its root the dialog's content view.
         */
        val binding = DialogMessageBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            // The dialog is 80% of the screen width, truncated to an Int; for example, 1080 px
            // gives 864.
            width = (AppManager.screenWidth * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = true
        }

        override fun create(): BaseDialog {
            // The title is checked only here, so a null or empty title at create() hides the view,
            // and a title set afterwards stays hidden.
            if (binding.tvDialogMessageTitle.text.isNullOrEmpty()) binding.tvDialogMessageTitle.visibility = View.GONE
            return super.create()
        }

        fun setTitle(title: String?): Builder {
            binding.tvDialogMessageTitle.text = title
            return this
        }

        fun setMessage(message: String?): Builder {
            // A null or empty message leaves the message view and its current text unchanged; only
            // a non-empty message makes the view visible and sets the text.
            if (!message.isNullOrEmpty()) {
                binding.tvDialogMessageMessage.visible()
                binding.tvDialogMessageMessage.text = message
            }
            return this
        }

        /**
         * 设置取消按钮
         */
        fun setCancelText(str: String?): Builder {
            binding.tvDialogMessageCancel.text = str
            // Visibility is set on the slCancel container, so null or empty text hides the whole
            // cancel button, and hideCancel relies on this.
            binding.slCancel.visibility = if (str.isNullOrEmpty()) View.GONE else View.VISIBLE
            return this
        }

        /**
         * 设置取消按钮样式
         * @param bgColor 背景颜色
         * @param textColor 文字颜色
         */
        fun applyCancelStyle(
            @ColorInt bgColor: Int = context.getColor(R.color.color_red_button),
            @ColorInt textColor: Int = context.getColor(R.color.white)
        ): Builder {
            // The defaults are read from color resources through context when the call omits them.
            binding.tvDialogMessageCancel.setTextColor(textColor)
            binding.slCancel.setLayoutBackground(bgColor)
            return this
        }

        fun setConfirmText(str: String): Builder {
            binding.tvDialogMessageConfirm.text = str
            // The text is non-null here, so only an empty string hides the confirm container.
            binding.slConfirm.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
            return this
        }

        fun setErrorStyle(): Builder {
            binding.lBg.background = context.getDrawable(R.drawable.shape_dialog_tip_error)
            return this
        }

        /**
         * 显示进度并开始倒计时
         */
        fun collectProgress(onStart: (dialog: BaseDialog?) -> Unit): Builder {
            binding.lProgress.visible()
            // Runs in the activity's lifecycleScope, so the work is cancelled when the activity is
            // destroyed; one lambda dismisses the dialog and the other passes the current dialog
            // to onStart.
            countDownCoroutines(
                6,
                activity.lifecycleScope,
                {
                    dismiss()
                },
                {
                    onStart(dialog)
                }
            )
            return this
        }

        fun setOnConfirmListener(listener: (dialog: BaseDialog?) -> Unit): Builder {
            // dialog is read when the click happens, so the listener can be set before create()
            // and still receives the dialog that exists at that time.
            binding.tvDialogMessageConfirm.setOnDebouncedClickListener { listener(dialog) }
            return this
        }

        fun setOnCancelListener(listener: (dialog: BaseDialog?) -> Unit): Builder {
            binding.tvDialogMessageCancel.setOnDebouncedClickListener { listener(dialog) }
            return this
        }

        fun showIcon(): Builder {
            binding.ivImg.visible()
            return this
        }

        fun hideCancel(): Builder = setCancelText(null)

        fun setImage(resId: Int): Builder {
            binding.ivImg.setImageResource(resId)
            return this
        }

    }

}
