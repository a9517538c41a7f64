/*
 * Shows the about screen with a transparent status bar and a version label made of the fixed
 * prefix "版本号：V" followed by whatever AppManager.b returns for this activity.
 */
package com.valroren.user.setting

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.manager.AppManager
import com.valroren.user.databinding.ActivityAboutBinding

class AboutActivity : BaseDataBindActivity<ActivityAboutBinding>() {



    override fun initView(savedInstanceState: Bundle?) {
        val bar = ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.init()
        mBinding.tvCurrentVersion.text = "版本号：V${AppManager.b(this)}"
    }


}
