/*
 * Full-size, vertically centered placeholder that inflates its binding into itself. When XML
 * attributes are present it sets the message, image, background color and bottom padding from
 * them. setEmptyImage later swaps the image, or hides it when given 0.
 */
package com.valroren.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.valroren.common.R
import com.valroren.common.databinding.ViewEmptyDataBinding

class EmptyDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs, 0) {

    val binding: ViewEmptyDataBinding

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // These params make the view fill its parent by default; params applied when a parent adds
        // the view replace them.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding = ViewEmptyDataBinding.inflate(LayoutInflater.from(context), this, true)
        // Without attrs, as when built in code, none of this runs, and the layout's own text,
        // image and background stay.
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(it, R.styleable.EmptyDataView)
            val text = typeArray.getString(R.styleable.EmptyDataView_emptyText)
            val emptyImage =
                typeArray.getResourceId(R.styleable.EmptyDataView_emptyImage, R.mipmap.ic_data_empty)
            val bgColor = typeArray.getColor(R.styleable.EmptyDataView_bg_color, ContextCompat.getColor(context, R.color.white))
            val bottom = typeArray.getDimension(R.styleable.EmptyDataView_emptyPaddingBottom, 0f).toInt()
            typeArray.recycle()

            // A missing or empty emptyText keeps the layout's default message, while the image
            // always falls back to ic_data_empty.
            if (!text.isNullOrEmpty()) {
                binding.tvNoData.text = text
            }
            binding.ivNoData.setImageResource(emptyImage)
            setBackgroundColor(bgColor)
            setPadding(0, 0, 0, bottom)
        }
    }

    /**
     * 设置当前空显示的图片
     */
    fun setEmptyImage(resId: Int) {
        // 0 means no image, so the view is hidden and not given a resource.
        if (resId == 0) {
            binding.ivNoData.visibility = GONE
            return
        }
        binding.ivNoData.visibility = VISIBLE
        binding.ivNoData.setImageResource(resId)
    }
}
