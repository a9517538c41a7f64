/*
 * Resource lookups that all go through the application context from SumAppHelper.getApp(), under
 * many alias names. Each alias ends in getResString, getString, getResColor or getResDrawable.
 */
package com.valroren.framework.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.valroren.framework.helper.SumAppHelper

/**
 * Read on every call, so values follow the application's current configuration and theme, not
 * those of an Activity.
 */
private val appContext: Context get() = SumAppHelper.getApp()

fun getResString(@StringRes id: Int): String = appContext.getString(id)

/**
 * JvmName is needed wherever an Int extension would compile to the same JVM signature as a
 * top-level function that takes the id, as with getResString(int).
 */
@JvmName("getResStringOf")
fun Int.getResString(): String = getResString(this)

/**
 * The arguments fill the resource's format specifiers: "%1$d items" with 3 gives "3 items".
 */
fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = appContext.getString(id, *formatArgs)

fun formatResString(@StringRes id: Int, vararg formatArgs: Any?): String = getString(id, *formatArgs)

fun getAppString(@StringRes id: Int): String = getResString(id)

fun getStringFromResource(@StringRes id: Int): String = getResString(id)

/**
 * Needs no JvmName, because this file has no top-level getStringRes(Int).
 */
fun Int.getStringRes(): String = getResString(this)

fun resString(@StringRes id: Int): String = getResString(id)

@JvmName("resStringOf")
fun Int.resString(): String = getResString(this)

fun getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

@JvmName("getResColorOf")
fun Int.getResColor(): Int = getResColor(this)

fun getColor(@ColorRes id: Int): Int = getResColor(id)

@JvmName("getColorOf")
fun Int.getColor(): Int = getResColor(this)

fun getColorRes(@ColorRes id: Int): Int = getResColor(id)

@JvmName("getColorResOf")
fun Int.getColorRes(): Int = getResColor(this)

fun colorOf(@ColorRes id: Int): Int = getResColor(id)

fun resColor(@ColorRes id: Int): Int = getResColor(id)

fun resolveColor(@ColorRes id: Int): Int = getResColor(id)

fun getResDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

@JvmName("getResDrawableOf")
fun Int.getResDrawable(): Drawable? = getResDrawable(this)

fun getDrawable(@DrawableRes id: Int): Drawable? = getResDrawable(id)

@JvmName("getDrawableOf")
fun Int.getDrawable(): Drawable? = getResDrawable(this)

fun getDrawableRes(@DrawableRes id: Int): Drawable? = getResDrawable(id)
