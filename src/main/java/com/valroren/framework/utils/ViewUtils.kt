/*
 * Clips a View to a rounded rectangle the size of the whole view.
 */
package com.valroren.framework.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewUtils {

    /**
     * 按圆角裁剪 View
     */
    fun setClipViewCornerRadius(view: View, radius: Int) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Reads the width and height at each outline query, so the clip follows resizes.
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        // Without this, the outline only shapes the shadow, not the drawn content.
        view.clipToOutline = true
    }
}
