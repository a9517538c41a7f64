/*
 * Click handler for OrderDetailActivity: kind 0 finishes the activity, and any other kind calls
 * MainServiceProvider.toMain2 instead.
 */
package com.valroren.main.ui.order

import android.view.View
import com.valroren.common.provider.MainServiceProvider

class OrderDetailClickListener(
    val activity: OrderDetailActivity,
    val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (kind != 0) {
            MainServiceProvider.toMain2(activity)
            return
        }
        activity.finish()
    }
}
