/*
 * Shortcuts for setting view visibility and binding debounced clicks.
 */
package com.valroren.framework.ext

import android.view.View

/**
 * 是否已经显示
 */
val View.isVisible: Boolean get() = visibility == View.VISIBLE

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}


fun View.invisible() {
    visibility = View.INVISIBLE
}


/**
 * 切换显示状态
 */
fun View.toggleVisibility() {
    // INVISIBLE is not GONE, so it also switches to GONE here.
    visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
}


/**
 *  防止重复点击
 */
fun View.setOnDebouncedClickListener(interval: Long = 200L, l: (View) -> Unit) {
    // Replaces any existing click listener; each click not more than interval ms after the last
    // accepted one is ignored.
    setOnClickListener(DebouncedClickListener(interval, l))
}
