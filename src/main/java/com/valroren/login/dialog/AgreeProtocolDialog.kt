/*
 * A builder, extending the shared dialog builder, carries two lateinit dependencies and two
 * optional callbacks, one for cancel and one for agree.
 */
package com.valroren.login.dialog

import androidx.fragment.app.FragmentActivity
import androidx.room.k
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.login.SplashAgreementAction

/**
 * 协议
 */
class AgreeProtocolDialog {

    class Builder(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Being lateinit, reading this before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var database: k

        lateinit var protocolHelper: SplashAgreementAction

        var cancelAction: (() -> Unit)? = null

        var agreeAction: (() -> Unit)? = null
    }
}
