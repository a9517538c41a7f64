/*
 * Opens the system notification settings through the push agent when the view is clicked, then
 * sets the toggle image on the activity's binding according to the agent's enabled flag.
 */
package com.valroren.user.setting

import android.view.View
import com.umeng.message.PushAgent
import com.valroren.user.R
import com.valroren.user.databinding.ActivityNotificationBinding

class NotificationToggleListener(
    private val pushAgent: PushAgent,
    private val activity: NotificationActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        pushAgent.openNotificationSettings()
        // mBinding is cast to ActivityNotificationBinding in both branches, so the activity's
        // binding must be of that type or the cast throws.
        if (pushAgent.isNotificationEnabled) {
            (activity.mBinding as ActivityNotificationBinding).ivBtn.setImageResource(R.mipmap.btn_off)
        } else {
            (activity.mBinding as ActivityNotificationBinding).ivBtn.setImageResource(R.mipmap.btn_off)
        }
    }
}
