/*
 * Lists available vehicles as one-line rows joining the plate, brand and use type with slashes.
 * For example, plate A123, brand B and type C show as "A123/B/C". The base adapter inflates each
 * row through createBinding and fills it in bindItem. A debounced row tap is handed to
 * ControlRoomItemClickListener with code 2, the vehicle and this adapter.
 */
package com.valroren.main.ui.controlroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.valroren.common.model.AvailableVehicleInfo
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.LayoutPlateSearchItemBinding
import app.elbevia.ControlRoomItemClickListener

class PlateSearchAdapter :
    BaseRecyclerViewAdapter<AvailableVehicleInfo, LayoutPlateSearchItemBinding>() {
    var selectListener: ((Any?) -> Unit)? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutPlateSearchItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: BaseBindViewHolder,
        item: AvailableVehicleInfo,
        position: Int
    ) {
        with(holder.binding as LayoutPlateSearchItemBinding) {
            tvPlate.text = "${item.plate_no}/${item.brand_name}/${item.use_type_name}"
            root.setOnDebouncedClickListener(ControlRoomItemClickListener(2, item, this@PlateSearchAdapter))
        }
    }
}
