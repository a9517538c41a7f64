/*
 * Builds a centred transfer dialog whose cancel and confirm buttons are handed to
 * OrderTransferClickHandler with this builder and 0 or 1. The two-string callback is stored as a
 * public property rather than called here, so the handler can reach it through the builder.
 * updateNumberVisibility toggles the number row separately from init.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.main.callbacks.OrderTransferClickHandler
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogTransferBinding

class OrderTransferDialog {
    class Builder(
        activity: FragmentActivity,
        val callback: (String, String) -> Unit
    ) : BaseDialogFragment.Builder<Builder>(activity) {
        val binding = DialogTransferBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = false

            binding.tvDialogMessageCancel.setOnDebouncedClickListener(OrderTransferClickHandler(this, 0))
            binding.tvDialogMessageConfirm.setOnDebouncedClickListener(OrderTransferClickHandler(this, 1))
        }

        /**
         * Only an empty string hides the label, input and icon; any other value, even a blank one
         * like " ", shows all three.
         */
        fun updateNumberVisibility(number: String) {
            if (number.isEmpty()) {
                binding.tvNum.visibility = View.GONE
                binding.etNum.visibility = View.GONE
                binding.ivDrv.visibility = View.GONE
            } else {
                binding.tvNum.visibility = View.VISIBLE
                binding.etNum.visibility = View.VISIBLE
                binding.ivDrv.visibility = View.VISIBLE
            }
        }
    }
}
