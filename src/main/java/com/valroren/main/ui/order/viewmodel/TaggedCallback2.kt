/*
 * Routes a (code, message) callback by tag. Tags 0 and 1 need an OrderDetailV2ViewModel target;
 * every other tag needs a Ref.ObjectRef<String?> for captureErrorMessage.
 */
package com.valroren.main.ui.order.viewmodel

import kotlin.jvm.internal.Ref

class TaggedCallback2(val target: Any, val tag: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?) = when (tag) {
        0 -> handleResumeReceipt(target as OrderDetailV2ViewModel, p1 as Int?, p2 as String?)
        1 -> {
            (target as OrderDetailV2ViewModel).handleCancelOrRedirect(p1 as Int?, p2 as String?)
            Unit
        }
        else -> captureErrorMessage(target as Ref.ObjectRef<String?>, p1 as Int?, p2 as String?)
    }
}
