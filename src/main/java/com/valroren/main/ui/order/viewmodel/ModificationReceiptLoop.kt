/*
 * Retries delivery of a pending route-modification receipt up to three times. Each attempt first
 * makes sure the receipt has an ossUrl, getting one from uploadModificationRoute if needed. It
 * then reports each target that still has a key in the notice state's saved records, and removes
 * that target's keys when the report succeeds. After every suspension, isReceiptReady is checked
 * again, and the function returns quietly if it is false. When no target keys remain,
 * pendingReceipt is cleared. If all three attempts are used up, the receipt gets a retry time 30
 * seconds ahead and a tip is shown.
 */
package com.valroren.main.ui.order.viewmodel

import android.os.SystemClock
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.network.flow.requestAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun OrderDetailV2ViewModel.resumeModificationReceipt(
    scope: CoroutineScope,
    receipt: OrderDetailV2ViewModel.PendingModificationReceipt
) {
    // Attempt 0 runs at once, while attempts 1 and 2 wait 1.5 s and 3 s first.
    repeat(3) { attempt ->
        if (attempt > 0) delay(1_500L * attempt)
        scope.ensureActive()
        if (!isReceiptReady(receipt)) return
        val logLabel = "orderId=${receipt.batch.orderId} pathId=${receipt.pathId} way=${receipt.batch.way} modification=true attempt=${attempt + 1}"
        LogUtil.d(tag = "OrderRoute", message = "route_report_start $logLabel")

        // The URL is cached on the receipt, so once an upload succeeds, later attempts skip it.
        if (receipt.ossUrl == null) {
            receipt.ossUrl = uploadModificationRoute(receipt)
        }
        scope.ensureActive()
        if (!isReceiptReady(receipt)) return
        val ossUrl = receipt.ossUrl
        // With no URL, this attempt ends early and the next one retries the upload.
        if (ossUrl == null) {
            LogUtil.d(tag = "OrderRoute", message = "route_report_result $logLabel success=false reason=oss_upload")
            return@repeat
        }

        for (target in receipt.batch.targets) {
            val savedRecordIds = noticeState.restoreSavedRecords().keys
            val candidateKeys = target.keys
            // Targets with none of their keys still saved are treated as already reported and are
            // skipped.
            if (candidateKeys.none(savedRecordIds::contains)) continue
            if (!isReceiptReady(receipt)) return
            val response = requestAsFlow({ code, msg -> handleRequestError(code, msg) }) {
                uploadReceiptRequest(receipt, ossUrl, target)
            }.firstOrNull()
            LogUtil.d(
                tag = "OrderRoute",
                message = "route_report_result $logLabel recordId=${target.recordId} success=${response?.isSuccess() == true}"
            )
            scope.ensureActive()
            if (!isReceiptReady(receipt)) return
            if (response?.isSuccess() == true) {
                candidateKeys.forEach(noticeState.savedRecords::remove)
            } else {
                // The first failed target ends this pass, leaving it and the targets after it for
                // the next attempt.
                break
            }
        }

        // Retry while any of this receipt's records is still waiting to be reported.
        val remainingRecordIds = noticeState.restoreSavedRecords().keys
        if (receipt.batch.targets.any { target -> target.keys.any(remainingRecordIds::contains) }) return@repeat
        // Every target is reported, so the pending receipt is cleared and the remaining attempts
        // are not run.
        pendingReceipt = null
        return
    }

    // This is reached only when all three attempts ended with keys left or with no URL. retryAfter
    // is based on elapsedRealtime, which keeps counting during deep sleep.
    if (isReceiptReady(receipt)) {
        receipt.retryAfter = SystemClock.elapsedRealtime() + 30_000L
        TipsToast.showTips("路线已更新，规划结果暂未同步，稍后自动重试")
    }
}
