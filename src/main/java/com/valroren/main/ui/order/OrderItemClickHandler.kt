/*
 * Handles list item clicks, where an integer action chosen at construction decides both how the
 * activity is cast and what runs. Action 0 expects an OrderIndexActivity, reads the clicked order
 * from its adapter and shows a receive dialog naming the destination. Any other action expects an
 * OrderRecordActivity and returns its onItemClick result, so a mismatched activity fails the cast.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OrderDetail
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.dialog.OrderReceiveDialog

class OrderItemClickHandler(
    private val activity: BaseMvvmActivity<*, *>,
    private val action: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val view = p1 as android.view.View
        val position = p2 as Int
        return when (action) {
            0 -> {
                val activity = activity as OrderIndexActivity
                val item = activity.mAdapter.items[position] as OrderDetail
                // Returns null without a dialog when the order has no locations; otherwise the
                // branch yields Unit.
                val locations = item.order_location ?: return null
                val destination = locations.firstOrNull { it?.type == 2 }
                // The destination is the first location of type 2, shown by its address or,
                // failing that, its detail address.
                val destinationText = destination?.address
                    ?: destination?.detail_address
                OrderReceiveDialog.Builder(activity).apply {
                    binding.tvDestination.text = "去往$destinationText"
                    val onConfirm = androidx.work.impl.model.a_2(16, activity, item)
                    binding.tvDialogMessageConfirm.setOnDebouncedClickListener {
                        androidx.work.impl.model.a_2(28, onConfirm, this).invoke(it)
                    }
                    create().show()
                }
                Unit
            }
            else -> {
                (activity as OrderRecordActivity).onItemClick(position)
            }
        }
    }
}
