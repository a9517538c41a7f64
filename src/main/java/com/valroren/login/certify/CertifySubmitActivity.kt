/*
 * Shows the screen after submission, where the back view, the logout view and system back all lead
 * to numbered callbacks. System back opens a LoginOutDialog whose confirm runs LogoutCallback.
 */
package com.valroren.login.certify

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.dialog.LoginOutDialog
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.login.databinding.ActivityCertifySubmitBinding

class CertifySubmitActivity : BaseDataBindActivity<ActivityCertifySubmitBinding>() {
    /**
     * super is not called, so system back never closes this screen directly. It only opens the
     * dialog.
     */
    override fun onBackPressed() {
        LoginOutDialog.Builder(this).apply {
            onConfirm = LogoutCallback(this@CertifySubmitActivity, 0)
        }.show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
        mBinding.loginOut.isSelected = true //一直是true
        mBinding.back.setOnDebouncedClickListener(CertifySubmitClickListener(this, 0))
        mBinding.loginOut.setOnDebouncedClickListener(CertifySubmitClickListener(this, 1))
    }

    companion object {
        const val defaultIndex = 0
    }

}
