/*
 * Binds driver search results to list rows that show the name, the phone and the default vehicle's
 * plate, greying the text of disabled drivers and toggling the ivNightDriver and ivPucLabel icons.
 * The base adapter calls createBinding to inflate each row and bindItem to fill it. A row tap is
 * debounced and passed, with the tapped view and the row position, to statusHandler, which callers
 * assign after construction.
 */
package com.valroren.main.ui.controlroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.valroren.common.R
import com.valroren.common.model.AssignDriverInfo
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.getColor
import com.valroren.main.databinding.LayoutControlRoomListItemBinding
import com.valroren.main.ui.controlroom.SearchResultClickHandler

class ControlRoomSearchListAdapter :
    BaseRecyclerViewAdapter<AssignDriverInfo, LayoutControlRoomListItemBinding>() {
     /**
      * While this is null, row taps do nothing, because the handler is invoked through a safe
      * call.
      */
     var statusHandler: SearchResultClickHandler? = null

    companion object {

        /**
         * Only disabled == 1 swaps in color_font_tint_2; any other value, such as 0 or 2, keeps
         * the passed color. Both paths set a color on every bind, so a recycled row never keeps
         * the grey of a disabled driver bound earlier.
         */
        fun setTintForDisabled(view: AppCompatTextView, @ColorRes color: Int, disabled: Int) {
            if (disabled == 1) view.setTextColor(R.color.color_font_tint_2.getColor()) else view.setTextColor(color.getColor())
        }

    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutControlRoomListItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: BaseBindViewHolder,
        item: AssignDriverInfo,
        position: Int
    ) {
        with(holder.binding as LayoutControlRoomListItemBinding) {
            holder.itemView.setOnDebouncedClickListener {
                // The qualified this is needed to reach the adapter's field, because inside with
                // the receiver is the row binding.
                this@ControlRoomSearchListAdapter.statusHandler?.invoke(
                    it,
                    position
                )
            }
            tvName.text = item.name
            tvPhone.text = item.phone
            // A driver without a default vehicle gets null text here, which leaves the plate view
            // empty.
            tvPlateNo.text = item.default_vehicle?.plate_no
            ivNightDriver.isVisible = if (item.is_temp_driver == 1) true else false
            setTintForDisabled(tvName, R.color.color_font_dark, item.disabled)
            setTintForDisabled(tvPhone, R.color.color_font_tint, item.disabled)
            setTintForDisabled(tvPlateNo, R.color.color_font_tint, item.disabled)
            ivPucLabel.isVisible = item.is_whitelist
        }
    }


}
