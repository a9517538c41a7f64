/*
 * Binds address rows in a RecyclerView. Each row shows a name, a distance in metres and a
 * selection state taken from isSelect, and reports taps through two optional listeners: one for
 * the whole row and one for the edit icon.
 */
package com.valroren.main.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valroren.common.model.AddressEditInfo
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.R
import com.valroren.main.databinding.LayoutAddressEditItemBinding

class AddressEditAdapter :
    BaseRecyclerViewAdapter<AddressEditInfo, LayoutAddressEditItemBinding>() {
    /**
     * Set by the host; while it is null, taps on the edit icon do nothing.
     */
    var editListener: ((AddressEditInfo, Int) -> Unit)? = null
    /**
     * Receives the clicked row view and its position; while it is null, row taps do nothing.
     */
    var changeListener: ((View, Int) -> Unit)? = null
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutAddressEditItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: AddressEditInfo, position: Int) {
        val item = item as AddressEditInfo
        val binding = holder.binding as LayoutAddressEditItemBinding
        binding.shadowLayout.isSelected = item.isSelect
        binding.tvName.text = item.name
        // The distance is shown as it is with an m suffix, so 350 becomes "350m".
        binding.tvDistance.text = "${item.distance}m"
        // The icon follows the selected state just copied from isSelect, so the two always match.
        if (binding.shadowLayout.isSelected) {
            binding.ivSelect.setImageResource(R.mipmap.ic_setting_select)
        } else {
            binding.ivSelect.setImageResource(R.mipmap.ic_setting_unselect)
        }

        // The position is the one captured when this row was bound.
        binding.root.setOnDebouncedClickListener { changeListener?.invoke(it, position) }
        // Hands the tapped address and its position to the edit listener
        binding.ivEdit.setOnDebouncedClickListener {
            editListener?.invoke(item, position)
        }
    }
}
