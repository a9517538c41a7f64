/*
 * Converts dp and sp to pixels using system display metrics. Adding 0.5 before truncating rounds
 * the result, so 10 dp at density 2.75 gives 28.
 */
package com.valroren.framework.utils

import android.content.res.Resources

object DisplayUtil {

    fun dpToPx(dp: Number): Int = (dp.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Number): Int = dpToPx(dp)

    fun dp(dp: Number): Int = dpToPx(dp)

    fun spToPx(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
