/*
 * Shows a phone number passed in the intent and records the order id. It wires back clicks, the
 * number field's completion and surplus fee updates to handlers with codes 0, 4 and 1.
 */
package com.valroren.main.ui.order

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.R
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.getResColor
import com.valroren.main.databinding.ActivityOrderPhoneCheckBinding
import com.valroren.main.ui.order.viewmodel.OrderViewModel

class OrderPhoneCheckActivity : BaseMvvmActivity<ActivityOrderPhoneCheckBinding, OrderViewModel>() {


    var orderId = ""
    private var phoneNumber = ""

    companion object {
        const val initialCode = 0
    }


    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }

        intent.getStringExtra("id")?.let {
            orderId = it
        }

        intent.getStringExtra("model")?.let {
            phoneNumber = it
            // Without the model extra the field is left untouched and phoneNumber stays empty.
            mBinding.phoneNum.setText(phoneNumber)
        }

        mBinding.phoneNum.borderColor = R.color.color_CAD0DF.getResColor()

        mBinding.back.setOnDebouncedClickListener(OrderPhoneCheckAction(this, 0))
        mBinding.phoneNum.setOnCompleteListener(OrderClickCallbacks(this, 4))
        // Passing this activity as owner ties the updates to its lifecycle.
        mViewModel.surplusFeeLiveData.observe(this, OrderPhoneCheckAction(this, 1))
    }

}
