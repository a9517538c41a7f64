/*
 * Shows a screen with a transparent status bar whose only action, the slLogoff row, goes to a
 * debounced SettingActionHandler with code 1, the same handler class EnvironmentSwitchActivity
 * uses with code 3.
 */
package com.valroren.user.setting

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.user.databinding.ActivityLogOffBinding
import com.valroren.user.info.viewmodel.UserViewModel

class LogOffActivity : BaseMvvmActivity<ActivityLogOffBinding, UserViewModel>() {



    override fun initView(savedInstanceState: Bundle?) {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.init()
        mBinding.slLogoff.setOnDebouncedClickListener(SettingActionHandler(this, 1))
    }


}
