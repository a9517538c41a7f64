/*
 * Forwards a ready-order row click with the position given at construction. Mode 0 goes to
 * commitCallback and any other mode to itemCallback; a null callback makes the click do nothing.
 */
package com.valroren.main.ui.order.adapter

import android.view.View

internal class OrderReadyCallbackClickListener(
    private val adapter: OrderReadyAdapter,
    private val position: Int,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> adapter.commitCallback?.invoke(view, position)
            else -> adapter.itemCallback?.invoke(view, position)
        }
    }
}
