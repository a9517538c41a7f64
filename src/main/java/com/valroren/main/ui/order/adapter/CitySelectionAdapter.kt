/*
 * Shows each City as a tab whose selected look follows the item's isSelected flag. A tap clears
 * the flag on every item, sets it on the tapped row, redraws the whole list and then passes the
 * city to certifyCallback. While no callback is set, taps change nothing.
 */
package com.valroren.main.ui.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valroren.common.model.City
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.ItemCityTabBinding

class CitySelectionAdapter : BaseRecyclerViewAdapter<City, ItemCityTabBinding>() {
    /**
     * Checked before any selection change, so the tabs stay unchanged until this is assigned.
     */
    var certifyCallback: ((City) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemCityTabBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: City, position: Int) {
        (holder.binding as ItemCityTabBinding).apply {
            cityName.text = item.name
            cityName.isSelected = item.isSelected

            cityName.setOnDebouncedClickListener {
                    if (certifyCallback != null) {
                        for (city in items) {
                            city.isSelected = false
                        }
                        getItem(position).isSelected = true
                        notifyDataSetChanged()
                        certifyCallback?.invoke(item)
                    }

            }
        }

    }
}
