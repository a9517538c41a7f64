/*
 * Builds a centred dialog from the message-title layout at 80% of screen width with the toast
 * animation. It cannot be dismissed by touching outside, and no click handling is set here, so any
 * button behaviour has to be attached through the public binding.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogMessageTitleBinding

class MessageTitleDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        val binding = DialogMessageTitleBinding.inflate(LayoutInflater.from(activity))
        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = false
        }
    }
}
