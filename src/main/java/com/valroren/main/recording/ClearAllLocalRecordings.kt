/*
 * Wipes stored recordings from disk and database on the IO dispatcher, logging any exception
 * instead of rethrowing it.
 */
package com.valroren.main.recording

import com.valroren.framework.log.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecordingUploadManager.clearAllLocalRecordings() {
    withContext(Dispatchers.IO) {
        try {
            val recordingsDir = appContext.getExternalFilesDir("recordings")
            if (recordingsDir?.exists() == true) {
                // Bottom-up order deletes children before their folder, including the root itself,
                // so mkdirs then recreates it empty.
                recordingsDir.walkBottomUp().forEach { it.delete() }
                recordingsDir.mkdirs()
                LogUtil.info("磁盘录音文件已清空")
            }
            recordingDao.deleteAll()
            LogUtil.info("数据库录音记录已清空")
        } catch (e: Exception) {
            LogUtil.error("清空录音数据异常: ${e.message}")
        }
    }
}
