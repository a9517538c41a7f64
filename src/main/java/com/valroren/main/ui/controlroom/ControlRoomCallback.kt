/*
 * Supplies callbacks for the control room activity: when the driver menu popup shows, the menu
 * icon switches to its open image, and each tab takes its title from activity.tabs.
 */
package com.valroren.main.ui.controlroom

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valroren.main.R
import razerdp.basepopup.BasePopupWindow

class ControlRoomCallback(private val activity: ControlRoomActivity) :
    BasePopupWindow.OnPopupWindowShowListener,
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onShowing() {
        activity.mBinding.ivDriverMenu.setImageResource(
            R.mipmap.ic_menu_open
        )
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes activity.tabs directly, so the mediator must not create more tabs than
        // that list holds.
        tab.setText(activity.getString(activity.tabs[position].titleRes))
    }
}
