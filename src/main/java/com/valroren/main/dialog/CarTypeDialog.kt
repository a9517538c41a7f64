package com.valroren.main.dialog

import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.main.ui.home.HomeSettingViewFunction
import com.valroren.main.ui.home.adapter.CarTypeAdapter

class CarTypeDialog {
    class Builder(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Both must be assigned before use; reading either earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var adapter: CarTypeAdapter
        lateinit var typeListener: HomeSettingViewFunction

    }
}
