/*
 * Builds a full-width bottom sheet with confirm and cancel buttons; each button runs its optional
 * callback and then dismisses. The callbacks are read at click time, so they can be set after
 * construction, and a touch outside does not close the sheet.
 */
package com.valroren.common.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.valroren.common.databinding.DialogLocationBinding
import com.valroren.framework.base.BaseDialog
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager

class LocationDialog {

    class Builder constructor(activity: BaseMvvmActivity<*, *>) : BaseDialogFragment.Builder<Builder>(activity) {

        var onConfirm : (() -> Unit)? = null
        var onCancel : (() -> Unit)? = null

        init {
            // The binding stays local to init, so callers cannot reach the layout's views through
            // the builder.
            val binding = DialogLocationBinding.inflate(LayoutInflater.from(activity))
            contentView = binding.root
            width = AppManager.screenWidth
            height = WindowManager.LayoutParams.WRAP_CONTENT
            animStyle = BaseDialog.AnimStyle.BOTTOM_ANIM
            gravity = Gravity.BOTTOM
            canceledOnTouchOutside = false
            binding.lSure.setOnDebouncedClickListener {
                onConfirm?.invoke()
                dismiss()
            }
            binding.lCancel.setOnDebouncedClickListener {
                onCancel?.invoke()
                dismiss()
            }
        }
    }
}
