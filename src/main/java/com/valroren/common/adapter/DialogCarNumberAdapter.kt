/*
 * Binds each string item to the province text view of one grid cell, and passes a debounced tap on
 * that view to the optional click handler with the item's string. The owning dialog sets the
 * handler; while it is null, taps are ignored.
 */
package com.valroren.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.callbacks.CarNumberClickHandler
import com.valroren.common.databinding.ItemProvinceBinding
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.setOnDebouncedClickListener

class DialogCarNumberAdapter : BaseRecyclerViewAdapter<String, ItemProvinceBinding>() {

    internal var clickHandler: CarNumberClickHandler? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemProvinceBinding =
        ItemProvinceBinding.inflate(inflater, parent, false)

    override fun bindItem(holder: BaseBindViewHolder, item: String, position: Int) {
        val binding = holder.binding as ItemProvinceBinding
        binding.province.text = item
        binding.province.setOnDebouncedClickListener {
            clickHandler?.invoke(item)
        }
    }
}
