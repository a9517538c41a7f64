/*
 * Screen that takes an order from the intent extra order_data and passes each settlement value
 * from the view model to OrderSuccessAction with kind 0. Its buttons close the screen, go back,
 * run OrderSuccessAction kinds 1 and 2, or open the chat screen for the order.
 */
package com.valroren.main.ui.order

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.model.OrderDetail
import com.valroren.common.provider.MsgServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.setThrottleClickListener
import com.valroren.main.databinding.ActivityOrderSuccessBinding
import com.valroren.main.ui.order.viewmodel.OrderViewModel

class OrderSuccessActivity : BaseMvvmActivity<ActivityOrderSuccessBinding, OrderViewModel>() {

    companion object {
        private const val DEFAULT_CODE = 0
    }

    var orderDetail: OrderDetail? = null
    override fun initData() {
        super.initData()

        mViewModel.settlementLiveData.observe(this) {
            OrderSuccessAction(this, 0).invoke(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
        // orderDetail stays null when the extra is absent; the message button then passes a null
        // id.
        orderDetail = intent.getParcelableExtra("order_data")
    }

    override fun initListener() {
        mBinding.back.setOnDebouncedClickListener {
            finish()
        }

        // 跳转详情
        mBinding.lOrder.setOnDebouncedClickListener {
            // Goes through the back dispatcher, so any registered back handler runs, unlike the
            // plain finish on the back button.
            this.onBackPressedDispatcher.onBackPressed()
        }

        mBinding.tvIndex.setOnDebouncedClickListener(OrderSuccessAction(this, 1))
        mBinding.tvGo.setOnDebouncedClickListener(OrderSuccessAction(this, 2))

        // 跳转拼抛消息
        mBinding.lMsg.setThrottleClickListener{
            MsgServiceProvider.toPinPaoChatActivity(this, orderDetail?.id)
        }
    }

}
