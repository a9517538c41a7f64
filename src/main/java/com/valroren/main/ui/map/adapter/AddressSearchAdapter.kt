/*
 * Shows each point-of-interest search result as a row with its title and snippet. It marks the row
 * whose title equals the place name of LocationUtil's last known location as the current location.
 */
package com.valroren.main.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.amap.api.services.core.PoiItemV2
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible
import com.valroren.main.databinding.LayoutAddressSearchItemBinding
import com.valroren.main.utils.LocationUtil

class AddressSearchAdapter : BaseRecyclerViewAdapter<PoiItemV2, LayoutAddressSearchItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LayoutAddressSearchItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: PoiItemV2, position: Int) {
        val binding = holder.binding as LayoutAddressSearchItemBinding
        binding.tvAddressName.text = item.title
        binding.tvAddressDesc.text = item.snippet
        // The marker is changed only when a last location exists. The match is an exact string
        // comparison, so a title that differs by any character gets the marker hidden.
        LocationUtil.instance.lastLocation?.apply {
            //设置当前位置 有高德返回的poiName和PoiItemV2中的title进行比对
            if (poiName == item.title) {
                binding.tvLocationCurrent.visible()
            } else {
                binding.tvLocationCurrent.gone()
            }
        }
    }
}
