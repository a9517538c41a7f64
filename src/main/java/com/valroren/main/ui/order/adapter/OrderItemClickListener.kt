/*
 * Handles three kinds of click, selected by kind. Kinds 0 and 1 toggle whether an order's remark
 * is expanded in a ready-order row or a record row. Any other kind forwards a row click to a
 * callback with the holder's current position. The untyped owner, payload and extra fields are
 * cast per kind, so callers must pass the matching types for the kind they choose.
 */
package com.valroren.main.ui.order.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valroren.framework.adapter.BaseViewHolder
import com.valroren.main.databinding.LayoutOrderReadyItemBinding
import com.valroren.main.databinding.LayoutOrderRecordItemBinding

internal class OrderItemClickListener(
    private val owner: Any,
    private val kind: Int,
    private val payload: Any,
    private val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = owner as OrderReadyAdapter
                val orderId = payload as String
                val binding = extra as LayoutOrderReadyItemBinding
                val set = adapter.expandedRemarks
                // The adapter's set of expanded order ids holds the state per order, not per view.
                // A click on an id in the set removes it and collapses the remark; a click on any
                // other id adds it and expands.
                val isExpand = if (set.contains(orderId)) {
                    set.remove(orderId)
                    false
                } else {
                    set.add(orderId)
                    true
                }
                // The row is redrawn right away from the new state, so the set and the visible row
                // agree.
                OrderReadyAdapter.setRemarkExpanded(binding, isExpand)
            }
            1 -> {
                val adapter = owner as OrderRecordAdapter
                val orderId = payload as String
                val binding = extra as LayoutOrderRecordItemBinding
                val set = adapter.expandedRemarkIds
                val isExpand = if (set.contains(orderId)) {
                    set.remove(orderId)
                    false
                } else {
                    set.add(orderId)
                    true
                }
                OrderRecordAdapter.setRemarkExpanded(binding, isExpand)
            }
            else -> {
                val holder = owner as BaseViewHolder
                @Suppress("UNCHECKED_CAST")
                val callback = extra as (View, Int) -> Unit
                // The position is read at click time rather than captured at bind time, so it
                // follows later inserts and moves. NO_POSITION skips the callback.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    callback.invoke(holder.itemView, pos)
                }
            }
        }
    }
}
