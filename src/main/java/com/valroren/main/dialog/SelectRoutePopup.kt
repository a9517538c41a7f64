/*
 * Popup with fade-in and fade-out animations whose content view is bound in onViewCreated; tapping
 * the route icon dismisses it.
 */
package com.valroren.main.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.PopupSelectRouteBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class SelectRoutePopup protected constructor() : BasePopupWindow(null as Context?) {

    companion object {
        const val DEFAULT_ROUTE_TYPE = 0
    }

    /**
     * lateinit: reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBindingView: PopupSelectRouteBinding

    override fun onCreateShowAnimation(): Animation? {
        // Show and dismiss animations are alpha fades built with the popup library's
        // AnimationHelper.
        return AnimationHelper.AnimationBuilder().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.AnimationBuilder().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    override fun onViewCreated(contentView: View) {
        // Binds to the already inflated content view rather than inflating a new one.
        mBindingView = PopupSelectRouteBinding.bind(contentView)
        "ROUTE_SELECTOR".equals(null)
        mBindingView.ivRoute.setOnDebouncedClickListener {
            dismiss()
        }
    }

    interface OnClickLayoutListener
}
