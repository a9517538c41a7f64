/*
 * Builds a bottom sheet that shows one of two numbers, lets the user switch between them, and
 * passes the shown number to callListener from the call button. Null numbers become empty strings
 * and currentPhone starts on phone. A call tap never dismisses the sheet; only cancel does.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.valroren.common.R
import com.valroren.common.databinding.DialogCallBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.framework.utils.DisplayUtil

/**
 * @description: 一键呼叫
 */
class CallDialog {

    /**
     * @param activity 必传
     * @param phone    联系人电话
     * @param altPhone 下单人电话
     */
    class Builder constructor(
        activity: FragmentActivity,
        phone: String?,
        altPhone: String?
    ) : BaseDialogFragment.Builder<Builder>(activity) {

        val phone: String = phone ?: ""

        val altPhone: String = altPhone ?: ""

        var currentPhone: String = this.phone

        val binding = DialogCallBinding.inflate(LayoutInflater.from(activity))

        var callListener: ((phone: String) -> Unit)? = null


        /**
         * Kotlin runs initializers in declaration order, so the properties above already exist
         * when refreshPhoneText runs here.
         */
        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.95).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            binding.root.setPadding(0, 0, 0, DisplayUtil.dp(28))
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            gravity = Gravity.BOTTOM
            refreshPhoneText()
            // The switch icon shows only when both numbers are non-blank and differ; with one
            // number, or two equal ones, there is nothing to switch to.
            binding.ivChange.visibility =
                if (this.phone.isNullOrBlank() || this.altPhone.isNullOrBlank() || this.phone == this.altPhone) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.tvCall.setOnDebouncedClickListener {
                // With a blank phone, the first tap only moves to altPhone and updates the label.
                // For phone "" and altPhone "B", the first tap shows B and the next tap calls B;
                // if both are blank, nothing changes.
                if (currentPhone.isBlank()) {
                    currentPhone = if (this.altPhone.isNullOrBlank()) {
                        this.phone
                    } else {
                        this.altPhone
                    }
                    refreshPhoneText()
                } else {
                    callListener?.invoke(currentPhone)
                }
            }
            binding.tvCancel.setOnDebouncedClickListener {
                dismiss()
            }
            binding.ivChange.setOnDebouncedClickListener {
                if (!this.altPhone.isNullOrBlank()) {
                    // Switches between the two numbers; any currentPhone other than phone goes
                    // back to phone.
                    currentPhone = if (currentPhone == this.phone) {
                        this.altPhone
                    } else {
                        this.phone
                    }
                    refreshPhoneText()
                }
            }
        }

        /**
         * The label depends only on equality with phone, so when both numbers are equal the
         * contact label is shown.
         */
        fun refreshPhoneText() {
            binding.tvPhone.text = binding.root.context.getString(
                if (currentPhone == phone) R.string.call_contact_phone
                else R.string.call_orderer_phone,
                currentPhone
            )
        }
    }
}
