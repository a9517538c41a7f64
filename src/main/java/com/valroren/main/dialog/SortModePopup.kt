/*
 * Shows a fading popup with three sort options (time, distance, money), colours the one named by
 * sortMode in the main red and the others dark, and gives each option a debounced click handler, a
 * SortModeClickListener built with this popup and an index 0, 1 or 2. sortMode must be assigned
 * before the content view is created, because onViewCreated reads it once to pick the colours. The
 * listener field holds an OnClickLayoutListener whose applySortMode takes a mode string.
 */
package com.valroren.main.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import app.main.callbacks.SortModeClickListener
import com.valroren.common.R
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.getColor
import com.valroren.main.databinding.PopupArrowBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class SortModePopup(context: Context) : BasePopupWindow(context) {
    /**
     * Assigned only in onViewCreated; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBindingView: PopupArrowBinding
    /**
     * Must be set before onViewCreated runs, or the lateinit read there throws; any value other
     * than "time", "money" or "distance" leaves all three options dark.
     */
    lateinit var sortMode: String

    interface OnClickLayoutListener {
        fun applySortMode(mode: String)
    }

    // 外部传进来的变量
    var listener: OnClickLayoutListener? = null

    companion object {
        /**
         * Equals the index the time option passes to SortModeClickListener below.
         */
        const val DEFAULT_MODE = 0
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.AnimationBuilder()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.AnimationBuilder()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        mBindingView = PopupArrowBinding.bind(contentView)
        // Every branch sets all three colours, so exactly one option (or none, in the else branch)
        // is red; for example "money" makes tvMoney red and tvTime and tvDistance dark.
        when (sortMode) {
            "time" -> {
                mBindingView.tvTime.setTextColor(getColor(R.color.color_red_main))
                mBindingView.tvDistance.setTextColor(getColor(R.color.color_font_dark))
                mBindingView.tvMoney.setTextColor(getColor(R.color.color_font_dark))
            }
            "money" -> {
                mBindingView.tvTime.setTextColor(getColor(R.color.color_font_dark))
                mBindingView.tvDistance.setTextColor(getColor(R.color.color_font_dark))
                mBindingView.tvMoney.setTextColor(getColor(R.color.color_red_main))
            }
            "distance" -> {
                mBindingView.tvTime.setTextColor(getColor(R.color.color_font_dark))
                mBindingView.tvDistance.setTextColor(getColor(R.color.color_red_main))
                mBindingView.tvMoney.setTextColor(getColor(R.color.color_font_dark))
            }
            else -> {
                mBindingView.tvTime.setTextColor(getColor(R.color.color_font_dark))
                mBindingView.tvDistance.setTextColor(getColor(R.color.color_font_dark))
                mBindingView.tvMoney.setTextColor(getColor(R.color.color_font_dark))
            }
        }

        // The indices follow the order time, distance, money (0, 1, 2), which differs from the
        // order of the when branches above.
        mBindingView.tvTime.setOnDebouncedClickListener(SortModeClickListener(this, 0))
        mBindingView.tvDistance.setOnDebouncedClickListener(SortModeClickListener(this, 1))
        mBindingView.tvMoney.setOnDebouncedClickListener(SortModeClickListener(this, 2))
    }
}
