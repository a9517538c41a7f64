/*
 * Repeats the pending-recordings check until the given scope is cancelled.
 */
package com.valroren.main.recording

import com.valroren.framework.log.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 启动定时轮询任务 - 每5分钟检查未上传的录音文件
 */
internal suspend fun RecordingUploadManager.startPollingTask(scope: CoroutineScope) {
    LogUtil.info(
        "定时轮询任务已启动，间隔: 5分钟"
    )

    while (scope.isActive) {
        LogUtil.info("定时轮询：检查未上传的录音文件")
        checkPendingRecordings()
        // 300,000 ms is five minutes; the check runs before the first wait, so polling starts
        // immediately.
        delay(300_000)
    }
}
