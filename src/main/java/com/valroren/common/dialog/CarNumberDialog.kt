package com.valroren.common.dialog

import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.login.certify.DrivingClickHandler

class CarNumberDialog {

    /**
     * Only stores the handler; no click wiring is shown in this builder.
     */
    class Builder constructor(activity: FragmentActivity) : BaseDialogFragment.Builder<Builder>(activity) {

        var handler: DrivingClickHandler? = null
    }
}
