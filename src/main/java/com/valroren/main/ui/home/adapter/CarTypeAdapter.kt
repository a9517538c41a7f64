/*
 * Binds car type choices into a RecyclerView. Each row shows the text of its CarTypeInfo, and its
 * shadow layout is marked as selected when isSelect is true.
 */
package com.valroren.main.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valroren.common.model.CarTypeInfo
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.main.databinding.LayoutCarTypeItemBinding

class CarTypeAdapter : BaseRecyclerViewAdapter<CarTypeInfo, LayoutCarTypeItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutCarTypeItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: CarTypeInfo, position: Int) {
        val item = item as CarTypeInfo
        val binding = holder.binding as LayoutCarTypeItemBinding
        // Selection is set again on every bind, so a recycled row never keeps the selection state
        // of its previous item.
        binding.shadowLayout.isSelected = item.isSelect
        binding.tv.text = item.text
    }
}
