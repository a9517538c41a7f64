/*
 * Shows a push notification toggle backed by the Umeng PushAgent; clicks go to
 * NotificationToggleListener, which gets the agent and this activity.
 */
package com.valroren.user.setting

import android.os.Bundle

import com.umeng.message.PushAgent
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.user.R
import com.valroren.user.databinding.ActivityNotificationBinding

class NotificationActivity : BaseDataBindActivity<ActivityNotificationBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val pushAgent = PushAgent.getInstance(this)
        mBinding.ivBtn.setOnClickListener(NotificationToggleListener(pushAgent, this))
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so the on or off icon follows changes made while the user was
        // away from this screen.
        val pushAgent = PushAgent.getInstance(this)
        // 检查系统通知权限
        if (pushAgent.isNotificationEnabled) {
            mBinding.ivBtn.setImageResource(R.mipmap.btn_on)
        } else {
            mBinding.ivBtn.setImageResource(R.mipmap.btn_off)
        }
    }


}
