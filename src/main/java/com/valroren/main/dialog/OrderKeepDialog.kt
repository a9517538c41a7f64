/*
 * Builds a centred order-keep dialog at 80% of screen width with the toast animation. Outside
 * touches do not dismiss it, and because no listeners are attached here, its buttons only act once
 * handlers are set through the public binding.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogOrderKeepBinding

class OrderKeepDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        val binding = DialogOrderKeepBinding.inflate(LayoutInflater.from(activity))
        init {
            contentView = binding.root
            width = (AppManager.screenWidth * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = false
        }
    }
}
