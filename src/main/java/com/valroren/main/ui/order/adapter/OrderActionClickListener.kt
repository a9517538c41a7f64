/*
 * Turns a click on an order row into one of three adapter actions, chosen by an integer mode fixed
 * at construction. Modes 0 and 1 act on an OrderReadyAdapter, and any other mode acts on an
 * OrderListAdapter. The adapter is stored under its base type and cast back in invoke, so the mode
 * and the adapter's real class must agree.
 */
package com.valroren.main.ui.order.adapter

import android.view.View
import com.valroren.common.model.OrderDetail
import com.valroren.framework.adapter.BaseRecyclerViewAdapter

internal class OrderActionClickListener(
    private val mode: Int,
    private val adapter: BaseRecyclerViewAdapter<*, *>,
    private val detail: OrderDetail
) : (View) -> Unit {

    /**
     * This form always sets mode 2, which takes the else branch.
     */
    constructor(detail: OrderDetail, adapter: OrderListAdapter) : this(
        mode = 2,
        adapter = adapter,
        detail = detail
    )

    constructor(adapter: OrderReadyAdapter, detail: OrderDetail, mode: Int) : this(
        mode,
        adapter as BaseRecyclerViewAdapter<*, *>,
        detail
    )

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // The cast is a precondition: modes 0 and 1 need an OrderReadyAdapter.
                adapter as OrderReadyAdapter
                detail.order_status?.order_id?.let { orderId ->
                    adapter.showAddedServicesDialog(orderId)
                }
            }
            1 -> {
                adapter as OrderReadyAdapter
                adapter.orderHost?.let {
                    val id = detail.order?.id
                    // Runs only when orderHost is set, and it then needs detail.order and its id
                    // to be non-null.
                    it(id!!)
                }
            }
            else -> {
                adapter as OrderListAdapter
                // Nothing is sent when order_status or its order_id is null; otherwise the id
                // reaches itemListener after toInt().
                detail.order_status?.order_id?.let { orderId ->
                    adapter.itemListener?.invoke(orderId.toInt())
                }
            }
        }
    }
}
