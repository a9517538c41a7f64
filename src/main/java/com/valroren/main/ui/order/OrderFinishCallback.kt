/*
 * One callback class for OrderFinishActivity, where kind decides both the action and how value is
 * cast. Kind 0 handles the finish-order response, kind 1 fills the screen from an OrderDetail, and
 * kind 4 applies the charter overtime fee. Kinds 2 and 3 dismiss a dialog and leave for the main
 * screen. Kind 5 closes the activity, while kind 6 and the default resubmit the finish with
 * isEnabled set false or true. Kind 0 builds its cancel dialog with kinds 2 and 3 as handlers, and
 * a value of the wrong type throws ClassCastException.
 */
package com.valroren.main.ui.order

import android.app.Dialog
import android.content.Intent
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.model.OrderDetail
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.ext.getStringRes
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.recording.RecordingUploadManager
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.main.ui.order.viewmodel.setOrderStatus
import com.valroren.network.error.ERROR
import com.valroren.network.response.BaseResponse
import com.valroren.user.manager.UserManager
import java.math.BigDecimal
import java.math.RoundingMode

class OrderFinishCallback(
    private val activity: OrderFinishActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val response = value as BaseResponse<*>?
                activity.dismissLoading()
                // This runs before the null check, so driver status is switched back on even when
                // the response is null, whenever kind 6 has set isEnabled to false.
                if (!activity.isEnabled) {
                    activity.userViewModel.driverStatusChange(isOn = true)
                        .observe(activity) { }
                }
                if (response == null) {
                    return
                }
                // For a cancelled order, a dialog with an empty message and confirm text is shown,
                // and both its progress callback and cancel listener take the kind 2 and 3 exit
                // path.
                if (response.isFailed && response.code == ERROR.CODE_ORDER_CANCEL.code) {
                    val builder = MessageTipDialog.Builder(activity)
                    builder.setTitle(response.message)
                    builder.setErrorStyle()
                    builder.setMessage("")
                    builder.setConfirmText("")
                    builder.setImage(com.valroren.user.R.mipmap.ic_customer_cancel)
                    builder.setCancelText(activity.getStringRes(com.valroren.common.R.string.default_confirm))
                    builder.applyCancelStyle()
                    builder.collectProgress(OrderFinishCallback(activity, 2))
                    builder.setOnCancelListener(OrderFinishCallback(activity, 3))
                    builder.create().show()
                } else if (response.isFailed) {
                    TipsToast.showTips(response.message)
                } else if (response.isSuccess) {
                    // On success, the order status is set to "6" and OrderMoneyActivity opens with
                    // the id and total. Recording then stops and this screen finishes.
                    activity.mViewModel.setOrderStatus("6")
                    val intent = Intent(activity, OrderMoneyActivity::class.java)
                    intent.putExtra("id", activity.orderId)
                    intent.putExtra("extra_total_amount", activity.orderMoney)
                    activity.startActivity(intent)
                    AudioRecordService.stopService(activity)
                    RecordingUploadManager.getInstance(activity).onOrderFinished()
                    LogUtil.i("订单完成停止录音服务")
                    activity.finish()
                }
            }
            1 -> {
                val orderDetail = value as OrderDetail?
                if (orderDetail == null) {
                    return
                }
                val order = orderDetail.order ?: return
                // from_type 14 on either the order or the detail counts as red, and 16 counts as
                // charter; fee inputs are editable only in those two cases.
                activity.showRed = order.from_type == 14 || orderDetail.from_type == 14
                activity.isCharter = order.from_type == 16 || orderDetail.from_type == 16
                activity.baseFee = BigDecimal.valueOf(order.base_amount)
                activity.setFeeInputsEditable(activity.showRed || activity.isCharter)
                val binding = activity.mBinding
                binding.tvRed.setText(if (activity.isCharter) com.valroren.main.R.string.order_finish_tips_bc else com.valroren.main.R.string.order_finish_tips)
                // Both distances are divided by 1000 and rounded half up to whole kilometres
                // before "km" is appended.
                binding.tvDistancePlan.setText(
                    BigDecimal(order.estimate_distance / 1000).setScale(0, RoundingMode.HALF_UP).toString() + "km"
                )
                binding.tvDistanceAll.setText(
                    BigDecimal((orderDetail.actual_distance / 1000).toDouble()).setScale(0, RoundingMode.HALF_UP).toString() + "km"
                )
                activity.updateTotalMoney()
                // The total is computed first without overtime; charter orders then request
                // overtime as well.
                if (activity.isCharter) {
                    activity.submitOvertime()
                }
            }
            // This is the shared exit for both dialog handlers. The dialog is dismissed when it is
            // non-null, recording stops, this order's uploaded-track record is cleared, and the
            // app moves to the main screen.
            2, 3 -> {
                (value as Dialog?)?.dismiss()
                AudioRecordService.stopService(activity)
                RecordingUploadManager.getInstance(activity).onOrderFinished()
                LogUtil.i("订单完成停止录音服务")
                UserManager.clearTrackUploaded(activity.orderId)
                MainServiceProvider.toMain2(activity)
            }
            4 -> {
                val surplusFeeState = value as OrderViewModel.SurplusFeeState?
                if (activity.isCharter) {
                    // For charter orders, surplusFeeState must be non-null, or the assertion
                    // throws.
                    val surplusAmount = surplusFeeState!!.fees?.driver_surplus_amount
                    // The error text is stored either way, and overtime counts as set only when a
                    // surplus amount came back. Only then are charterFee and the total updated.
                    activity.isOvertimeSet = surplusAmount != null
                    activity.overtimeText = surplusFeeState.error
                    if (surplusAmount != null) {
                        activity.charterFee = BigDecimal.valueOf(surplusAmount)
                        activity.updateTotalMoney()
                    }
                }
            }
            5 -> activity.finish()
            6 -> {
                // Kind 0 checks this flag later: after a submit from kind 6, it switches driver
                // status back on.
                activity.isEnabled = false
                activity.submitOrderFinish(1)
            }
            else -> {
                activity.isEnabled = true
                activity.submitOrderFinish(2)
            }
        }
    }
}
