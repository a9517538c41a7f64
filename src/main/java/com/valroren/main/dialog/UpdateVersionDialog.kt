package com.valroren.main.dialog

import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.main.ui.home.MainActivityValueSupplier

class UpdateVersionDialog {
    /**
     * Passes itself as the type argument so inherited chained calls return this Builder.
     */
    class Builder(context: FragmentActivity)
        : BaseDialogFragment.Builder<Builder>(context){
        // 版本更新的接口
        var listener: MainActivityValueSupplier? = null
    }


}
