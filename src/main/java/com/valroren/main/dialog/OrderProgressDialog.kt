package com.valroren.main.dialog

import com.valroren.framework.base.BaseDialogFragment

class OrderProgressDialog {
    /**
     * Protected no-argument constructor passes a null activity to the base builder.
     */
    class Builder protected constructor() :
        BaseDialogFragment.Builder<Builder>(null)
}
