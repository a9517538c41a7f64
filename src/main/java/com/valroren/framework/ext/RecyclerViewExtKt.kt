/*
 * Extension and Java-callable helpers that each add a new NormalItemDecoration to a RecyclerView.
 * Every variant ends in addDivider, and all of them except addDivider leave zoomByAlpha false.
 */
package com.valroren.framework.ext

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.valroren.framework.decoration.NormalItemDecoration

/**
 * 分割线：color 为 0 时只留间距，includeLast 为 true 时最后一项之后也留
 */
fun RecyclerView.addDivider(@ColorInt color: Int, size: Int, includeLast: Boolean = false, zoomByAlpha: Boolean = false) {
    // Each call adds another decoration, and RecyclerView sums the offsets of all decorations, so
    // calling this twice doubles the spacing.
    addItemDecoration(NormalItemDecoration(color, size).also {
        it.includeLast = includeLast
        it.zoomByAlpha = zoomByAlpha
    })
}

/**
 * JvmName avoids a clash with the extension, whose JVM signature takes the same parameters.
 */
@JvmName("addDividerTo")
fun addDivider(recyclerView: RecyclerView, @ColorInt color: Int, size: Int, includeLast: Boolean = false, zoomByAlpha: Boolean = false) =
    recyclerView.addDivider(color, size, includeLast, zoomByAlpha)

fun RecyclerView.addLineDivider(@ColorInt color: Int, size: Int, includeLast: Boolean = false) =
    addDivider(color, size, includeLast)

fun RecyclerView.addSpaceDecoration(@ColorInt color: Int, size: Int, includeLast: Boolean = false) =
    addDivider(color, size, includeLast)

@JvmName("addSpaceDecorationTo")
fun addSpaceDecoration(recyclerView: RecyclerView, @ColorInt color: Int, size: Int, includeLast: Boolean = false) =
    recyclerView.addDivider(color, size, includeLast)

fun RecyclerView.addSpacingDecoration(@ColorInt color: Int, size: Int, includeLast: Boolean = false) =
    addDivider(color, size, includeLast)
