/*
 * Handles UI callbacks for several order screens in one class: target is cast to whichever screen
 * registered the callback, and kind picks the branch inside slideChange. On the order detail
 * screen, a slide must first pass location readiness, a throttle window and loaded detail data.
 * The current order status then decides whether to finish the trip, verify the passenger's phone,
 * or advance the status. On the finish screen, a slide either submits overtime or opens the keep
 * dialog.
 */
package com.valroren.main.ui.order

import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.hjq.permissions.OnPermissionCallback
import com.valroren.common.event.CheckPhoneEvent
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.view.PinView
import com.valroren.common.view.SlideChangeView
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getColor
import com.valroren.main.R
import com.valroren.main.dialog.OrderKeepDialog
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import razerdp.basepopup.BasePopupWindow

/**
 * Each override assumes target has the type its branch casts to; any other target fails with a
 * ClassCastException at that cast.
 */
class OrderClickCallbacks(
    private val target: Any,
    private val kind: Int,
) : SlideChangeView.Callback, OnPermissionCallback, BasePopupWindow.OnPopupWindowShowListener,
    PinView.OnCompleteListener {

    override fun onComplete() {
        // Reads the phone field's text at the moment the pin entry completes and sends it with the
        // order id for checking.
        val act = target as OrderPhoneCheckActivity
        act.mViewModel.checkPhone(act.orderId, act.mBinding.phoneNum.text.toString())
    }

    /**
     * Only the all flag reaches target, which must be a (Boolean) -> Unit; the permission list is
     * dropped.
     */
    override fun b(permissions: ArrayList<String>, all: Boolean) {
        (target as (Boolean) -> Unit).invoke(all)
    }

    override fun slideChange() {
        when (kind) {
            0 -> {
                val activity = target as OrderDetailActivity

                if (!activity.mViewModel.cancelled) {
                    // 定位未就绪时拦截滑动
                    val location = OrderDetailActivity.getCurrentLocation()
                    // A null current location blocks the slide with a tip, so no status change is
                    // sent without a position.
                    if (location == null) {
                        TipsToast.showTips(
                            "定位加载中，请稍后再试"
                        )
                        LogUtil.log(10, "slideChange: 定位未就绪，拦截滑动操作", "dm")
                        return
                    }
                    val currentTime = System.currentTimeMillis()
                    // Throttle: a slide inside pollDelayMillis of the last accepted one is dropped
                    // silently. With a 2000 ms delay, slides at t=0 and t=1500 give one action,
                    // while a slide at t=2100 is accepted.
                    if (currentTime - activity.lastUpdateTime < activity.pollDelayMillis) {
                        return
                    }
                    // The time is recorded before the detail check, so a slide rejected for
                    // missing detail still restarts the throttle window.
                    activity.lastUpdateTime = currentTime
                    val value = activity.mViewModel.detailLiveData.value
                    val orderStatus = value?.order_status?.order_status
                    if (value == null || orderStatus == null) {
                        TipsToast.showTips(
                            "订单信息加载中，请稍后再试"
                        )
                        LogUtil.log(
                            10,
                            "slideChange: 订单详情或状态为空，拦截滑动操作",
                            "dm"
                        )
                        return
                    }
                    val orderStatusEnum = OrderEnumStatus.getStatus(orderStatus)
                    // A status code with no enum match yields null, and the slide is then ignored
                    // without feedback.
                    if (orderStatusEnum != null) {
                        when (orderStatusEnum.status) {
                            OrderEnumStatus.ARRIVED_AT_DESTINATION.status -> {
                                OrderFinishActivity.start(activity, activity.orderId)
                                activity.finish()
                                return
                            }

                            OrderEnumStatus.ARRIVED_AT_PICKUP.status -> {
                                // Any area code other than +86, including a null one, posts a
                                // CheckPhoneEvent on the event bus. A +86 number requests the
                                // phone check jump only when a masked real phone is present;
                                // otherwise nothing happens.
                                if (value.order_passenger?.passenger_local_phone_area_code != "+86") {
                                    val event = CheckPhoneEvent()
                                    (ApplicationScopeViewModelProvider.a() as EventBusCore).g(
                                        event,
                                        CheckPhoneEvent::class.java.name
                                    )
                                } else {
                                    val passengerPhone =
                                        value.order_passenger?.passenger_mask_real_phone
                                    if (!passengerPhone.isNullOrEmpty()) {
                                        activity.mViewModel.getDetailJumpPhoneCheck(activity.orderId)
                                    }
                                }
                            }

                            else -> {
                                // Every other status shows loading and asks to move from the
                                // current status to the enum's next status. When that next status
                                // is GOING_TO_PICKUP, the dispatch detail is requested first.
                                activity.showLoading()
                                if (orderStatusEnum.nexStatus == OrderEnumStatus.GOING_TO_PICKUP.status) {
                                    activity.mViewModel.getDispatchOrderDetail(activity.orderId)
                                }
                                activity.mViewModel.orderRefresh(
                                    activity.orderId,
                                    orderStatus,
                                    orderStatusEnum.nexStatus
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                val activity = target as OrderFinishActivity
                // A charter order without overtime set submits overtime only if overtimeText is
                // non-null; every other case gets the keep dialog.
                if (activity.isCharter && !activity.isOvertimeSet) {
                    if (activity.overtimeText != null) {
                        activity.submitOvertime()
                    }
                } else {
                    val builder = OrderKeepDialog.Builder(activity)
                    // Each button invokes its OrderFinishCallback (kind 6 for cancel, 7 for
                    // confirm) with the builder's dialog before dismissing it.
                    val cancelCallback = OrderFinishCallback(activity, 6)
                    val binding = builder.binding
                    binding.tvDialogKeepCancel.setOnDebouncedClickListener {
                        cancelCallback.invoke(builder.dialog)
                        builder.dismiss()
                    }
                    val okCallback = OrderFinishCallback(activity, 7)
                    binding.tvDialogKeepConfirm.setOnDebouncedClickListener {
                        okCallback.invoke(builder.dialog)
                        builder.dismiss()
                    }
                    builder.create().show()
                }
            }
        }
    }

    override fun onShowing() {
        // While the city popup shows, the arrow switches to the up icon and the city name turns
        // red.
        val activity = target as OrderIndexActivity
        activity.mBinding.ivCityArrow.setImageResource(R.mipmap.ic_up_selected)
        activity.mBinding.tvCityName.setTextColor(getColor(com.valroren.common.R.color.color_red_button))
    }
}
