/*
 * Builds a centered dialog at 80% of screen width around a layout exposed through the public
 * binding; create() hides the title when it is empty.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valroren.common.databinding.DialogLogoffBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.manager.AppManager

class LogOffDialog {

    class Builder constructor(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        val binding = DialogLogoffBinding.inflate(LayoutInflater.from(activity))

        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
        }

        override fun create(): BaseDialog {
            // This check runs only at create time, so the title must be set on the binding first;
            // text set later stays hidden.
            if (binding.tvDialogMessageTitle.text.isNullOrEmpty()){
                binding.tvDialogMessageTitle.visibility = View.GONE
            }
            return super.create()
        }
    }

}
