/*
 * Uploads every stored recording in rounds while the network stays connected. Each round loads all
 * entities from recordingDao, uploads them one at a time with a 30-second cap on each, and then
 * calls finishUploadRound. Another round runs only if rerunRequested was set during the previous
 * one. The finally block resets uploading and uploadJob so a later call can start a new run. If a
 * request arrived just as the run ended, it launches a fresh run on manager.scope.
 */
package com.valroren.main.recording

import com.valroren.framework.log.LogUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun CoroutineScope.uploadPendingRecordings(manager: RecordingUploadManager) {
    try {
        if (manager.networkMonitor.isNetworkConnected()) {
            while (true) {
                // The flag is cleared before loading the list, so any request made during this
                // round is still seen when the loop ends.
                manager.rerunRequested.set(false)
                val list = manager.recordingDao.getAll()
                if (list.isEmpty()) {
                    LogUtil.info("没有待上传的录音文件", null, null, 14)
                    if (manager.rerunRequested.get()) {
                        LogUtil.info("检测到新的上传请求，继续下一轮检查", null, null, 14)
                    } else {
                        break
                    }
                } else {
                    LogUtil.info("找到 ${list.size} 个待上传的录音文件", null, null, 14)
                    for (entity in list) {
                        if (!isActive) break
                        if (!manager.networkMonitor.isNetworkConnected()) {
                            LogUtil.info("网络已断开，停止上传", null, null, 14)
                            break
                        }
                        // A null from the timeout and a false result both count as failure, so the
                        // entity is logged and skipped, not retried this round.
                        val completed = withTimeoutOrNull(30 * 1000L) {
                            manager.uploadCompleted(entity)
                        }
                        if (completed != true) {
                            LogUtil.error(14, "上传文件超时（30秒）: ${entity.filePath}，跳过继续下一个", null, null)
                        }
                    }
                    RecordingUploadManager.finishUploadRound(manager)
                    if (manager.rerunRequested.get()) {
                        LogUtil.info("检测到待执行上传请求，立即开始下一轮", null, null, 14)
                    }
                }
                if (!isActive) break
                if (!manager.networkMonitor.isNetworkConnected()) break
                if (!manager.rerunRequested.get()) break
            }
        } else {
            LogUtil.info("网络已断开，取消上传", null, null, 14)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine ends cancelled, while other exceptions are
        // only logged.
        if (e is CancellationException) {
            LogUtil.info("上传任务被取消（任务切换或生命周期结束）", null, null, 14)
            throw e
        }
        LogUtil.error(14, "上传任务异常: ${e.message}", null, null)
        e.printStackTrace()
    } finally {
        manager.uploading.set(false)
        manager.uploadJob = null
        // A request that arrived while this run was ending gets a fresh run.
        if (manager.rerunRequested.get() && manager.networkMonitor.isNetworkConnected()) {
            LogUtil.info("上传任务结束时检测到待执行请求，触发兜底补跑", null, null, 14)
            manager.scope.launch { uploadPendingRecordings(manager) }
        }
        LogUtil.info("上传任务已完成，标志位已重置", null, null, 14)
    }
}
