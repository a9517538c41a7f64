/*
 * Forwards a click only once intervalMillis have passed since the last accepted click. The time
 * lives in a caller-supplied LongRef, so listeners given the same ref share one window.
 */
package com.valroren.main.ui.order

import android.view.View
import kotlin.jvm.internal.Ref

class ThrottleClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    val action: OrderSuccessAction,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500 and a last click at 1000, a click at 1400 is dropped and one at
        // 1500 passes.
        if (currentTime - lastClickTime.element >= intervalMillis) {
            lastClickTime.element = currentTime
            action.invoke(v!!)
        }
    }
}
