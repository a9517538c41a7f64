/*
 * WorkManager worker that checks whether FloatingWindowService is running and, if it is not, tries
 * to start it again as a foreground service. It reports success in every case, so a failed restart
 * is only logged and never goes through WorkManager's retry or failure handling.
 */
package com.valroren.main.alarm

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.valroren.framework.log.LogUtil

class KeepAliveWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        LogUtil.a("KeepAliveWorker,执行保活检查...", tag = "dm")

        if (!FloatingWindowService.isRunning) {
            // 重启服务
            val intent = Intent(applicationContext, FloatingWindowService::class.java)
            try {
                // Needs API 26 or later; when the system refuses a foreground start, the exception
                // is caught below and only logged.
                applicationContext.startForegroundService(intent)
                LogUtil.a("KeepAliveWorker,已尝试重启悬浮窗服务", tag = "dm")
            } catch (e: Exception) {
                LogUtil.b("KeepAliveWorker,重启服务失败", tag = "dm")
            }
        }

        // Returned even after a caught failure, so this run is never retried.
        return Result.success()
    }
}
