package com.valroren.main.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.PopupControlRoomMenuBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper

class ControlRoomMenuPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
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

    /**
     * Set in onViewCreated; accessing it before the content view is created throws.
     */
    lateinit var mBindingView: PopupControlRoomMenuBinding

    override fun onViewCreated(contentView: View) {
        mBindingView = PopupControlRoomMenuBinding.bind(contentView)
        mBindingView.layoutDriverList.setOnDebouncedClickListener {

        }

        mBindingView.layoutDriverRegister.setOnDebouncedClickListener {

        }

        mBindingView.layoutDriverAudit.setOnDebouncedClickListener {

        }

    }


    interface OnMenuClickListener {

    }

}
