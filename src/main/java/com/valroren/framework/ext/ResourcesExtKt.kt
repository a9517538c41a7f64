/*
 * Short extensions for reading colors and strings from resources and for converting dp values to
 * pixels.
 */
package com.valroren.framework.ext

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valroren.framework.helper.SumAppHelper

fun View.getColor(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}

fun getColor(@ColorRes id: Int, view: View): Int = view.getColor(id)

fun Int.getColor(context: Context): Int = ContextCompat.getColor(context, this)

/**
 * Reads density from the app held by SumAppHelper, so setApp must run first; adding 0.5 rounds,
 * e.g. 10dp at density 2.75 gives 28.
 */
fun Number.dpToPx(): Int {
    val scale = SumAppHelper.getApp().resources.displayMetrics.density
    return (this.toFloat() * scale + 0.5f).toInt()
}

/**
 * JvmName stops this from clashing on the JVM with the extension above, which also compiles to a
 * static method taking one Number.
 */
@JvmName("dpToPxOf")
fun dpToPx(value: Number): Int = value.dpToPx()

fun Context.getString(@StringRes id: Int) = resources.getString(id)

fun TextView.getString(@StringRes id: Int) = context.getString(id)
