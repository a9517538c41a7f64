/*
 * Thin wrappers that send click listeners to the two-argument setOnDebouncedClickListener with a
 * fixed interval, and start an activity by its class.
 */
package com.valroren.framework.ext

import android.content.Context
import android.content.Intent
import android.view.View

fun View.setOnDebouncedClickListener(l: (View) -> Unit) = setOnDebouncedClickListener(200L, l)

/**
 * JvmName keeps this from clashing with the extension above, which compiles to the same JVM
 * signature.
 */
@JvmName("setOnDebouncedClickListenerOf")
fun setOnDebouncedClickListener(view: View, l: (View) -> Unit) = view.setOnDebouncedClickListener(l)

fun setOnClick(view: View, l: (View) -> Unit) = view.setOnDebouncedClickListener(l)

fun View.setThrottleClickListener(interval: Long = 500L, l: (View) -> Unit) = setOnDebouncedClickListener(interval, l)

fun Context.startActivity(clazz: Class<*>) = startActivity(Intent(this, clazz))

@JvmName("startActivityOf")
fun startActivity(context: Context, clazz: Class<*>) = context.startActivity(clazz)
