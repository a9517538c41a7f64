/*
 * Lets non-release builds view and change the stored runtime environment. It shows the environment
 * the package was built for, the stored one and its amapKey, and preselects the stored one in a
 * radio group. Radio checks and the save button are handled by separate listener classes.
 */
package com.valroren.user.setting

import android.os.Bundle

import com.valroren.common.manager.AppEnvironment
import com.valroren.common.manager.AppEnvironmentManager
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.user.R
import com.valroren.user.databinding.ActivityEnvironmentSwitchBinding

class EnvironmentSwitchActivity : BaseDataBindActivity<ActivityEnvironmentSwitchBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A release build closes the screen at once, and the return skips renderEnvironment so
        // nothing is shown.
        if (AppEnvironmentManager.resolveBuildEnvironment(this) == AppEnvironment.RELEASE) {
            finish()
            return
        }
        renderEnvironment()
    }

    override fun initListener() {
        mBinding.rgEnvironment.setOnCheckedChangeListener(EnvironmentSwitchCheckListener(this))
        mBinding.btnSaveEnvironment.setOnDebouncedClickListener(SettingActionHandler(this, 3))
    }

    fun renderEnvironment() {
        val buildEnvironment = AppEnvironmentManager.resolveBuildEnvironment(this)
        val currentEnvironment = AppEnvironmentManager.getStoredEnvironment(this)
        mBinding.tvPackageEnvironment.text = buildEnvironment.displayName
        mBinding.tvCurrentEnvironment.text = currentEnvironment.displayName
        mBinding.tvCurrentKey.text = currentEnvironment.amapKey
        mBinding.rgEnvironment.check(
            when (currentEnvironment) {
                AppEnvironment.DEBUG -> R.id.rb_debug_environment
                AppEnvironment.UAT -> R.id.rb_uat_environment
                AppEnvironment.RELEASE -> R.id.rb_release_environment
            }
        )
        mBinding.tvSelectedKey.text = currentEnvironment.amapKey
    }
}
