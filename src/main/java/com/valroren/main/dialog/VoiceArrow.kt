/*
 * Shows a fading popup with three voice options (close, normal, easy). The mode passed to the
 * constructor picks which option is shown in red with its "on" icon, and each option gets a
 * debounced ArrowLayoutClickListener built with this popup and an index 0, 1 or 2. The layout is
 * set in init, and onViewCreated binds it and reads mode. listener holds an OnClickLayoutListener
 * whose onModeSelected takes an Int.
 */
package com.valroren.main.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import app.main.callbacks.ArrowLayoutClickListener
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.getColor
import com.valroren.framework.utils.getDrawable
import com.valroren.main.R
import com.valroren.main.databinding.VoiceArrowBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

/**
 * mode is read only in onViewCreated; a value outside 0..2 highlights no option.
 */
class VoiceArrow(context: Context, val mode: Int) : BasePopupWindow(context) {
    /**
     * Assigned in onViewCreated; reading it before that throws.
     */
    lateinit var mBindingView: VoiceArrowBinding

    interface OnClickLayoutListener {
        fun onModeSelected(mode: Int)

    }

    // 外部传进来的变量
    var listener: OnClickLayoutListener? = null

    init {
        // mode is a constructor property, so it is already assigned when this init block runs and
        // onViewCreated can read it.
        setContentView(R.layout.voice_arrow)
    }

    companion object {
        /**
         * Equals the index of the close option.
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

    /**
     * The body is empty, so neither rectangle is changed.
     */
    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
    }

    override fun onViewCreated(contentView: View) {
        this.mBindingView = VoiceArrowBinding.bind(contentView)
        // Only the chosen option is restyled, and the other two keep the colours and icons from
        // the layout; for example, mode 1 turns tvVoiceNormal red and gives it ic_voice_normal_on.
        when (mode) {
            0 -> {
                mBindingView.tvVoiceClose.setTextColor(getColor(com.valroren.common.R.color.color_red_main))
                // The arguments are left, top, right, bottom, so the icon is drawn above the text.
                mBindingView.tvVoiceClose.setCompoundDrawablesWithIntrinsicBounds(
                    null, getDrawable(com.valroren.common.R.mipmap.ic_voice_on),
                    null, null
                )
            }
            1 -> {
                mBindingView.tvVoiceNormal.setTextColor(getColor(com.valroren.common.R.color.color_red_main))
                mBindingView.tvVoiceNormal.setCompoundDrawablesWithIntrinsicBounds(
                    null, getDrawable(com.valroren.common.R.mipmap.ic_voice_normal_on),
                    null, null
                )
            }
            2 -> {
                mBindingView.tvVoiceEasy.setTextColor(getColor(com.valroren.common.R.color.color_red_main))
                mBindingView.tvVoiceEasy.setCompoundDrawablesWithIntrinsicBounds(
                    null, getDrawable(com.valroren.common.R.mipmap.ic_voice_easy_on),
                    null, null
                )
            }
        }

        // The click indices match the when branches above: 0 for close, 1 for normal and 2 for
        // easy.
        mBindingView.tvVoiceClose.setOnDebouncedClickListener(
            ArrowLayoutClickListener(
                this,
                0
            )
        )
        mBindingView.tvVoiceNormal.setOnDebouncedClickListener(
            ArrowLayoutClickListener(
                this, 1
            )
        )
        mBindingView.tvVoiceEasy.setOnDebouncedClickListener(
            ArrowLayoutClickListener(
                this, 2
            )
        )
    }
}
