/*
 * Shows a fading popup whose one text view displays message. message must be set before the
 * content view is created, because onViewCreated copies it into the view only once, and later
 * changes are not shown.
 */
package com.valroren.main.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import com.valroren.main.databinding.PopStatusBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class StatusPop(context: Context) : BasePopupWindow(context) {
    var message: String? = null
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.IN)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withAlpha(AlphaConfig.OUT)
            .toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        val binding = PopStatusBinding.bind(contentView)
        // A null message leaves the text view empty.
        binding.tipToastTxt.text = message
    }

    /**
     * The body is empty, so this override does nothing with the popup and anchor rectangles.
     */
    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {

    }


}
