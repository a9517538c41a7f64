/*
 * Builds a centered dialog for a dispatch conflict that is 80% of the screen width and closes when
 * the user taps outside. It only inflates the layout and sets window properties, and conflict is
 * always true.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogDispatchConflictBinding

class DispatchConflictDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        val binding: DialogDispatchConflictBinding =
            DialogDispatchConflictBinding.inflate(LayoutInflater.from(activity))
        val conflict: Boolean = true

        init {
            contentView = binding.root
            // For example, a 720 px wide screen gives 576 px.
            width = (AppManager.getScreenWidth() * 0.8).toInt()
            animStyle = android.R.style.Animation_Toast
            setGravity(Gravity.CENTER)
            canceledOnTouchOutside = true
        }
    }
}
