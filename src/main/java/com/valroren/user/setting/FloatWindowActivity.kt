/*
 * Shows one toggle image for the overlay permission, with its click handled by
 * FloatWindowPermissionListener.
 */
package com.valroren.user.setting

import android.os.Bundle
import android.provider.Settings

import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.user.R
import com.valroren.user.databinding.ActivityFloatWindowBinding

class FloatWindowActivity : BaseDataBindActivity<ActivityFloatWindowBinding>() {



    override fun initView(savedInstanceState: Bundle?) {
        mBinding.ivBtn.setOnClickListener(FloatWindowPermissionListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Checked in onResume rather than once, so the icon reflects the permission again when the
        // user comes back from the system settings screen.
        val hasPermission = Settings.canDrawOverlays(this);
        if (hasPermission) {
            mBinding.ivBtn.setImageResource(R.mipmap.btn_on)
        } else {
            mBinding.ivBtn.setImageResource(R.mipmap.btn_off)
        }
    }


}
