/*
 * Shows the order's total amount and loads the order detail when an id was passed in. Detail
 * updates and each button's clicks go to OrderMoneyActionHandler, each with its own numeric code.
 * On entry the screen also stops the recording service and starts uploading pending recordings.
 * Pressing back opens MainActivity and finishes this screen.
 */
package com.valroren.main.ui.order

import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.startActivity
import com.valroren.framework.log.LogUtil
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResString
import com.valroren.main.R
import com.valroren.main.databinding.ActivityOrderMoneyBinding
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.recording.RecordingUploadManager
import com.valroren.main.ui.home.MainActivity
import com.valroren.main.ui.order.viewmodel.OrderViewModel

class OrderMoneyActivity : BaseMvvmActivity<ActivityOrderMoneyBinding, OrderViewModel>() {

    private var orderId: String = ""

    companion object {
        const val initialCode = 0
    }

    override fun initData() {
        // A missing extra shows the amount as 0.00.
        val totalAmount = intent.getStringExtra("extra_total_amount") ?: "0.00"
        mBinding.tvOrderMoney.setColorSizeText(
            totalAmount, 42f, R.string.money.getResString(),
            16f, com.valroren.common.R.color.color_font_dark.getResColor()
        )
        intent.getStringExtra("id")?.let {
            orderId = it
            // No detail is requested when the id extra is missing, and orderId then stays empty.
            mViewModel.getDetail(orderId, false)
        }
        mViewModel.detailLiveData.observe(this, OrderMoneyActionHandler(this, 4)::invoke)

        // 再次确认：关停录音服务，并上传积压的录音记录
        val isActuallyRecording = AudioRecordService.isServiceRunning
        // The service is stopped whether or not it was running.
        AudioRecordService.stopService(this)
        RecordingUploadManager.getInstance(this).uploadPendingRecordings()
        LogUtil.i("进入结算页面再次确认停止录音服务")
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            init()
        }
    }

    override fun initListener() {
        mBinding.back.setOnDebouncedClickListener(OrderMoneyActionHandler(this, 0))
        mBinding.tvIndex.setOnDebouncedClickListener(OrderMoneyActionHandler(this, 1))
        mBinding.tvGo.setOnDebouncedClickListener(OrderMoneyActionHandler(this, 2))
        mBinding.tvCustomer.setOnDebouncedClickListener(OrderMoneyActionHandler(this, 3))
    }

    /**
     * Back skips the default behaviour and starts MainActivity before closing this screen.
     */
    override fun onBackPressed() {
        startActivity(MainActivity::class.java)
        finish()
    }

}
