/*
 * Shows banner images in a RecyclerView and clips each one to corners rounded by 8 dp. The picture
 * is chosen by row position, and the String item is never read.
 */
package com.valroren.main.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.utils.ViewUtils
import com.valroren.main.R
import com.valroren.main.databinding.LayoutHomeBannerItemBinding

class BannerAdapter : BaseRecyclerViewAdapter<String, LayoutHomeBannerItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutHomeBannerItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: String, position: Int) {
        val binding = holder.binding as LayoutHomeBannerItemBinding
        // The clipping is applied again on every bind, including binds of recycled holders.
        ViewUtils.setClipViewCornerRadius(binding.ivBanner, dpToPx(8))
        // Only positions 0 and 1 map to images; this method sets no image for any other position.
        if (position == 0) {
            binding.ivBanner.setImageResource(R.mipmap.ic_banner_one)
        }
        if (position == 1) {
            binding.ivBanner.setImageResource(R.mipmap.ic_banner_two)
        }

    }
}
