/*
 * Stores the current order in the saved user info and paces route planning. The two save functions
 * read the same user info, change order fields and write it back through the user service.
 * waitForAdmission holds a route request for a fixed time, then returns it only if the page and
 * order are still live.
 */
package com.valroren.main.ui.order.viewmodel

import com.amap.api.navi.AMapNavi
import com.valroren.common.model.OrderDetail
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.log.LogUtil
import com.valroren.main.ui.order.OrderRoutePlanState
import kotlinx.coroutines.delay

/**
 * 本地记录司机当前订单状态（首页据此展示进行中的订单）
 */
fun OrderViewModel.setOrderStatus(status: String) {
    // With no saved user info nothing is written.
    val info = UserServiceProvider.getUserInfo() ?: return
    info.order_status = status
    UserServiceProvider.getUserService().saveUserInfo(info)
}

/**
 * 行程开始录音前记下当前订单，录音服务按该订单命名与上报录音
 */
fun OrderViewModel.recordOrderRouteStart(detail: OrderDetail, navi: AMapNavi?) {
    val info = UserServiceProvider.getUserInfo() ?: com.valroren.common.model.UserInfo()
    // Tries a numeric order_status id, then order.id, then the id already stored; text that is not
    // a number counts as missing.
    info.order_id = detail.order_status?.order_id?.toIntOrNull() ?: detail.order?.id ?: info.order_id
    info.vendor_order_id = detail.order_status?.vendor_order_id?.ifEmpty { null }
        ?: detail.order?.order_number ?: info.vendor_order_id
    info.order_status = detail.order_status?.order_status
    UserServiceProvider.getUserService().saveUserInfo(info)
    LogUtil.d("行程录音开始 order=${info.order_id} path=${navi?.naviPath?.pathid}", tag = "order")
}

/**
 * 队尾算路的放行：等待上一次请求释放 SDK 的算路能力；页面失效或订单已取消时返回 null。
 */
suspend fun OrderViewModel.waitForAdmission(
    orderId: String,
    request: OrderRoutePlanState.Request,
    isActive: () -> Boolean,
): OrderRoutePlanState.Request? {
    // delay is cancellable, so a cancelled coroutine throws here instead of returning null.
    delay(ROUTE_ADMISSION_DELAY_MS)
    if (cancelled || !isActive()) return null
    LogUtil.d("放行队尾算路 order=$orderId revision=${request.revision}", tag = "nav")
    return request
}

private const val ROUTE_ADMISSION_DELAY_MS = 3_000L
