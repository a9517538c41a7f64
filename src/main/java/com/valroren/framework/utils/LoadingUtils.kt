/*
 * Wraps one lazily built CenterLoadingView dialog per instance. The first show or dismiss builds
 * it with a binding and a spin animation; showLoading updates the title and shows the dialog if it
 * is hidden.
 */
package com.valroren.framework.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.valroren.framework.R
import com.valroren.framework.databinding.DialogLoadingBinding
import com.valroren.framework.loading.CenterLoadingView

/**
 * 居中的加载弹窗
 */
class LoadingUtils(private val context: Context) {

    private val loadingView by lazy {
        CenterLoadingView(context, R.style.BaseDialogStyle).apply {
            binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
            // One full turn around the view centre every 1000 ms, repeated forever at constant
            // speed.
            rotateAnimation = RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 1000L
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            setContentView(binding.root)
            // The back key closes the dialog; touches outside it do not.
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
    }

    fun showLoading(title: String?) {
        // Skips a finishing or destroyed Activity; a non-Activity context is not checked.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        loadingView.setTitle(title)
        if (!loadingView.isShowing) loadingView.show()
    }

    fun dismissLoading() {
        if (loadingView.isShowing) loadingView.dismiss()
    }
}
