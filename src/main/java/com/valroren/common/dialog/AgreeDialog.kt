/*
 * Builder that only stores the agree callback; setOnAgreeListener replaces it and returns Unit, so
 * it ends a call chain.
 */
package com.valroren.common.dialog

import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment

class AgreeDialog {

    class Builder constructor(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {

        var onConfirm: (() -> Unit)? = null

        fun setOnAgreeListener(listener: () -> Unit) {
            onConfirm = listener
        }
    }
}
