/*
 * A lazily created singleton that greys out a View by giving it a hardware layer whose paint
 * filters colours to zero saturation.
 */
package com.valroren.framework.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 置灰：以去饱和的图层绘制 View
 */
class GrayManager private constructor() {

    private val grayPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }

    fun setLayerGrayType(view: View) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)
    }

    fun clearLayerGrayType(view: View) {
        // Resets the layer type to none, which drops any layer the view had, not only the grey
        // one.
        view.setLayerType(View.LAYER_TYPE_NONE, null)
    }

    companion object {
        private val instance by lazy { GrayManager() }

        @JvmStatic
        fun get(): GrayManager = instance
    }
}
