/*
 * Shows a fading popup with three options, tvTime, tvDistance and tvMoney, which map to positions
 * 0, 1 and 2. When the content view is built, highlightIndex picks the one option drawn in the red
 * main color while the other two stay dark. Tapping an option reports its position to
 * clickListener and then dismisses the popup. highlightIndex is read only once, while the view is
 * built, whereas clickListener is looked up again on each tap.
 */
package com.valroren.main.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import com.valroren.common.R
import com.valroren.framework.ext.setOnClick
import com.valroren.framework.utils.colorOf
import com.valroren.main.databinding.PopupArrowBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class PopupArrow(context: Context) : BasePopupWindow(context) {

    lateinit var mBindingView: PopupArrowBinding

    companion object {
        const val DEFAULT_HIGHLIGHT = 0
    }

    /**
     * Read only in onViewCreated, so changing it after the views exist does not recolor them.
     */
    var highlightIndex = DEFAULT_HIGHLIGHT
    /**
     * May stay null; a tap then just dismisses the popup without reporting anything.
     */
    var clickListener: OnClickLayoutListener? = null

    interface OnClickLayoutListener {
        fun onItemClick(position: Int)
    }

    override fun onViewCreated(contentView: View) {
        mBindingView = PopupArrowBinding.bind(contentView)
        // highlight the selected option
        when (highlightIndex) {
            // Each branch sets all three colors so that exactly one option is red, for example
            // index 1 makes only tvDistance red.
            0 -> {
                mBindingView.tvTime.setTextColor(colorOf(R.color.color_red_main))
                mBindingView.tvDistance.setTextColor(colorOf(R.color.color_font_dark))
                mBindingView.tvMoney.setTextColor(colorOf(R.color.color_font_dark))
            }
            1 -> {
                mBindingView.tvTime.setTextColor(colorOf(R.color.color_font_dark))
                mBindingView.tvDistance.setTextColor(colorOf(R.color.color_red_main))
                mBindingView.tvMoney.setTextColor(colorOf(R.color.color_font_dark))
            }
            2 -> {
                mBindingView.tvTime.setTextColor(colorOf(R.color.color_font_dark))
                mBindingView.tvDistance.setTextColor(colorOf(R.color.color_font_dark))
                mBindingView.tvMoney.setTextColor(colorOf(R.color.color_red_main))
            }
            else -> {
                mBindingView.tvTime.setTextColor(colorOf(R.color.color_font_dark))
                mBindingView.tvDistance.setTextColor(colorOf(R.color.color_font_dark))
                mBindingView.tvMoney.setTextColor(colorOf(R.color.color_font_dark))
            }
        }
        // The position passed here matches the index that highlights this option, so feeding it
        // back into highlightIndex marks the same option; the listener runs before dismiss.
        setOnClick(mBindingView.tvTime) {
            clickListener?.onItemClick(0)
            dismiss()
        }
        setOnClick(mBindingView.tvDistance) {
            clickListener?.onItemClick(1)
            dismiss()
        }
        setOnClick(mBindingView.tvMoney) {
            clickListener?.onItemClick(2)
            dismiss()
        }
    }

    /**
     * Fades the popup in by animating alpha, and the dismiss animation below fades it back out.
     */
    override fun onCreateShowAnimation(): Animation {
        val builder = AnimationHelper.AnimationBuilder()
        builder.withAlpha(AlphaConfig.IN)
        return builder.toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        val builder = AnimationHelper.AnimationBuilder()
        builder.withAlpha(AlphaConfig.OUT)
        return builder.toDismiss()
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {

    }
}
