/*
 * A builder reachable only through its protected constructor, adding nothing to the base builder's
 * defaults.
 */
package com.valroren.main.dialog

import androidx.fragment.app.FragmentActivity
import com.valroren.framework.base.BaseDialogFragment

class OrderTipsDialog {
    class Builder protected constructor(activity: FragmentActivity) :
        BaseDialogFragment.Builder<Builder>(activity)
}
