/*
 * Handles the two action clicks on an order record row, chosen by which secondary constructor
 * built it. Mode 0 opens the added-services dialog for the order. Any other mode passes the order
 * id as an Int to the adapter's callback.
 */
package com.valroren.main.ui.order.adapter

import android.view.View
import com.valroren.common.model.OrderDetail

internal class OrderRecordActionClickListener(
    private val mode: Int,
    private val detail: OrderDetail?,
    private val adapter: OrderRecordAdapter
) : (View) -> Unit {

    /**
     * The two secondary constructors differ only in parameter order: (detail, adapter) gives mode
     * 1 and (adapter, detail) gives mode 0.
     */
    constructor(detail: OrderDetail?, adapter: OrderRecordAdapter) : this(
        mode = 1,
        detail = detail,
        adapter = adapter
    )

    constructor(adapter: OrderRecordAdapter, detail: OrderDetail?) : this(
        mode = 0,
        detail = detail,
        adapter = adapter
    )

    override fun invoke(view: View) {
        when(mode) {
           0 -> {
               // Precondition: mode 0 needs a non-null detail, while the else branch accepts null.
               detail!!.order_status?.order_id?.let { targetOrderId ->
                   adapter.showAddedServicesDialog(targetOrderId)
               }
           }
           else -> {
               detail?.order_status?.order_id?.let { targetOrderId ->
                   adapter.callback?.invoke(targetOrderId.toInt())
               }
           }
        }
    }
}
