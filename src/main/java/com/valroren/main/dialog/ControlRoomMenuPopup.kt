/*
 * Popup menu with three entries (driver list, driver registration and driver audit) that fades in
 * and out. Each entry's debounced click goes to an ElbeViaHandler built with this popup and an
 * index of 0, 1 or 2, so the handler tells the entries apart only by that index. The lateinit
 * menuListener and mBindingView must be assigned before they are read.
 */
package com.valroren.main.dialog

import android.app.Activity
import android.content.Context
import app.main.callbacks.ElbeViaHandler
import android.view.View
import android.view.animation.Animation
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.PopupControlRoomMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ControlRoomMenuPopup(context: Context) : BasePopupWindow(context) {
    lateinit var menuListener: OnMenuClickListener

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss()
    }

    lateinit var mBindingView: PopupControlRoomMenuBinding

    override fun onViewCreated(contentView: View) {
        mBindingView = PopupControlRoomMenuBinding.bind(contentView)
        mBindingView.layoutDriverList.setOnDebouncedClickListener(ElbeViaHandler(this, 0))

        mBindingView.layoutDriverRegister.setOnDebouncedClickListener(ElbeViaHandler(this, 1))

        mBindingView.layoutDriverAudit.setOnDebouncedClickListener(ElbeViaHandler(this, 2))

    }


    /**
     * Exposes the popup and an Activity as properties rather than declaring callback methods.
     */
    interface OnMenuClickListener {
        val menuPopup: ControlRoomMenuPopup
        val activity: Activity
    }

}
