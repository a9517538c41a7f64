/*
 * Acts as a one-argument callback for the control room activity whose action is fixed by type: 0
 * stores a non-null UserInfo through the user service, 1 opens MainActivity, and anything else
 * toggles the driver menu popup anchored to lDriverList.
 */
package com.valroren.main.ui.controlroom

import com.valroren.common.model.UserInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.ext.startActivity
import com.valroren.main.ui.home.MainActivity

class ControlRoomListener(
    private val activity: ControlRoomActivity,
    private val type: Int
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // Any non-null value that is not a UserInfo makes this cast throw
                // ClassCastException.
                val info = value as UserInfo?
                if (info != null) {
                    UserServiceProvider.getUserService().saveUserInfo(info)
                }
            }
            // 打开首页
            1 -> {
                activity.startActivity(MainActivity::class.java)
            }
            // 切换司机菜单弹窗
            else -> {
                activity.apply {
                    // When driverMenuPopup is null, both branches do nothing.
                    if (driverMenuPopup?.isShowing == true) {
                        driverMenuPopup?.dismiss(true)
                    } else {
                        driverMenuPopup?.showPopupWindow(mBinding.lDriverList)
                    }
                }
            }
        }
    }

}
