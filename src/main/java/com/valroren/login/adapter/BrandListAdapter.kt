/*
 * Renders a list of BrandInfo rows, each inflated from ItemBrandBinding with a single text field
 * that shows either the brand name or the color name.
 */
package com.valroren.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valroren.common.model.BrandInfo
import com.valroren.common.model.VehicleType
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.login.databinding.ItemBrandBinding

/**
 * 品牌型号
 */
class BrandListAdapter : BaseRecyclerViewAdapter<BrandInfo, ItemBrandBinding>() {
    /**
     * Must hold a VehicleType type value before rows are bound; if it matches neither brand nor
     * color, bindItem sets no text at all.
     */
    var vehicleType: String? = null
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemBrandBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: BrandInfo, pos: Int) {
        val pb = holder.binding as ItemBrandBinding
        if (vehicleType == VehicleType.VEHICLE_BRAND.type)
            pb.tvBrand.text = item.brandName()
        if (vehicleType == VehicleType.VEHICLE_COLOR.type)
            pb.tvBrand.text = item.color_name
    }
}
