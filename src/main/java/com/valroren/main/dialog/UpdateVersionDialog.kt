/*
 * Builds a centred version-update dialog through a nested Builder that extends
 * BaseDialogFragment.Builder. The Builder inflates its layout, uses the root as the content view
 * at 80% of the screen width and wrap-content height, and attaches a debounced DialogClickListener
 * built with itself to the confirm view.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import app.elbevia.DialogClickListener
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.manager.AppManager
import com.valroren.main.databinding.DialogUpdateVersionBinding
import com.valroren.main.ui.home.MainActivityValueSupplier

class UpdateVersionDialog {
    class Builder(context: FragmentActivity)
        : BaseDialogFragment.Builder<Builder>(context){
        // 版本更新的接口
        var listener: MainActivityValueSupplier? = null
        /**
         * Inflated without a parent while the property initialisers run, before init, so
         * binding.root is ready to become contentView there.
         */
        val binding = DialogUpdateVersionBinding.inflate(LayoutInflater.from(context))

        init {
            contentView = binding.root
            // The width is truncated to a whole pixel count; for example, a screen width of 1080
            // gives 864.
            width = (AppManager.screenWidth * 0.8).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            binding.slConfirm.setOnDebouncedClickListener(DialogClickListener(this))
        }
    }


}
