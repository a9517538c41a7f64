/*
 * Shows the image named by the "url" extra and, when the title bar's right text is tapped, saves
 * what the preview view currently displays through SaveImageTask.
 */
package com.valroren.main.ui.other

import android.os.Bundle

import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.glide.loadImage
import com.valroren.main.databinding.ActivityImagePreviewBinding

class ImagePreviewActivity : BaseDataBindActivity<ActivityImagePreviewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val imagePath = intent?.getStringExtra("url")
        val view = mBinding.ivPreview
        // A missing extra becomes an empty string before it is loaded.
        view.loadImage(imagePath.orEmpty())
        mBinding.titleBar.rightTextView.setOnDebouncedClickListener {
            val task = SaveImageTask(this)
            task.execute()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
