/*
 * Builds a centred receive dialog at 80% of screen width with the toast animation. Outside touches
 * do not dismiss it, and its close button dismisses it through a debounced click listener.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogReceiveBinding

class OrderReceiveDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        val binding = DialogReceiveBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = false
            binding.close.setOnDebouncedClickListener { dismiss() }
        }
    }
}
