/*
 * A loading dialog that spins an image while shown and can display a message. binding and
 * rotateAnimation are lateinit and must be assigned before show, dismiss or setTitle, all of which
 * read them.
 */
package com.valroren.framework.loading

import android.app.Dialog
import android.content.Context
import android.view.animation.RotateAnimation
import com.valroren.framework.databinding.DialogLoadingBinding

class CenterLoadingView(context: Context?, themeResId: Int) :
    Dialog(context!!, themeResId) {
    lateinit var binding: DialogLoadingBinding
    lateinit var rotateAnimation: RotateAnimation


    override fun dismiss() {
        super.dismiss()
        // Clears the rotation started in show.
        binding.ivImage.clearAnimation()
    }

    override fun setTitle(title: CharSequence?) {
        // Null or empty titles keep the current message, and this override never sets the dialog's
        // own title.
        if (title != null && title.isNotEmpty()) {
            binding.tvMsg.text = title
        }
    }

    override fun show() {
        super.show()
        binding.ivImage.startAnimation(rotateAnimation)
    }
}
