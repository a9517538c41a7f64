/*
 * Two request-failure callbacks: one passes the code and message to the view model's error
 * handling, the other records the message; both return Unit.
 */
package com.valroren.main.ui.order.viewmodel

import kotlin.jvm.internal.Ref

/** 改址路线签名失败：取消或改派时进入错误状态 */
internal fun handleResumeReceipt(viewModel: OrderDetailV2ViewModel, code: Int?, msg: String?): Any {
    viewModel.handleRequestError(code, msg)
    return Unit
}

/** 记下请求的错误信息（无信息时不覆盖） */
internal fun captureErrorMessage(ref: Ref.ObjectRef<String?>, code: Int?, msg: String?): Any {
    // A null or empty message leaves the earlier value in place.
    if (!msg.isNullOrEmpty()) ref.element = msg
    return Unit
}
