/*
 * Popup that fades in and out and, once its content view exists, binds the address layout and
 * clears the address text, leaving it empty until other code sets it.
 */
package com.valroren.main.dialog

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import com.valroren.main.databinding.PopupAddressLayoutBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ShowAddressPopup protected constructor() : BasePopupWindow(null as Context?) {

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.AnimationBuilder().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.AnimationBuilder().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    override fun onPopupLayout(popupRect: Rect, anchorRect: Rect) {
    }

    override fun onViewCreated(contentView: View) {
        // The binding is a local, so nothing outside this method keeps a reference to these views.
        val binding = PopupAddressLayoutBinding.bind(contentView)
        binding.tvAddress.text = null
    }
}
