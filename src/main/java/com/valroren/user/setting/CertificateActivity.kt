/*
 * Wires the three certification rows to debounced CertificateLinkListener instances that share
 * this activity and differ only by index: 0 for the file row, 1 for business, 2 for trade.
 */
package com.valroren.user.setting

import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.user.databinding.ActivityCertificateBinding

class CertificateActivity : BaseDataBindActivity<ActivityCertificateBinding>() {


    override fun initListener() {
        mBinding.clCertificationFile.setOnDebouncedClickListener(CertificateLinkListener(this,0))
        mBinding.clCertificationBusiness.setOnDebouncedClickListener(CertificateLinkListener(this, 1))
        mBinding.clCertificationTrade.setOnDebouncedClickListener(CertificateLinkListener(this, 2))
    }

}
