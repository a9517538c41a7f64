/*
 * Finishes a recording segment whose MediaRecorder has been replaced. It releases the recorder,
 * then checks the file in a fixed order: whether it exists, whether it is under 1024 bytes, and,
 * only when stopSuccess is false, isValidRecordingFile. A file that fails any check is removed
 * along with its row. Otherwise the file is renamed from its start time, end time and
 * vendorOrderId, and the row is updated with end time, name, path and duration. The upload manager
 * is notified only after that update.
 */
package com.valroren.main.recording

import android.media.MediaRecorder
import com.valroren.framework.log.log
import com.valroren.framework.log.logW
import com.valroren.main.recording.database.RecordingDatabase
import com.valroren.main.recording.database.RecordingEntity
import java.io.File

internal suspend fun AudioRecordService.finalizePreviousRecordingSegment(
    previousRecorder: MediaRecorder,
    previousStartTime: Long,
    previousEntity: RecordingEntity,
    stopSuccess: Boolean = false
) {
    try {
        // 释放旧的 MediaRecorder
        try {
            // Release comes first and its failure is only logged, so the file is still finalized
            // even if the recorder throws.
            previousRecorder.release()
            log(msg = "旧录音段 MediaRecorder 已释放")
        } catch (e: Exception) {
            logW(msg = "旧录音段 MediaRecorder release 失败: ${e.message}")
        }

        // 计算旧录音段的时长
        val currentTime = System.currentTimeMillis()
        // Whole seconds, truncated, measured from previousStartTime rather than the entity's
        // startTime; 1,999 ms gives 0, which only produces the warning below.
        val actualDuration = (currentTime - previousStartTime) / 1000

        if (actualDuration < 1) {
            // 时间太短只记录警告，不做处理
            logW(msg = "旧录音段时间太短: ${actualDuration}s，可能无法播放")
        }

        // 验证文件是否存在且有效
        val previousFile = File(previousEntity.filePath)
        if (!previousFile.exists()) {
            logW(msg = "旧录音文件不存在: ${previousEntity.filePath}")
            // 删除数据库记录
            val recordingDao = RecordingDatabase.getInstance(this@finalizePreviousRecordingSegment).recordingDao()
            recordingDao.delete(previousEntity)
            return
        }

        val fileSize = previousFile.length()
        // Example: an 800-byte file and its row are deleted, while a 1,024-byte file passes.
        if (fileSize < 1024) { // 文件太小（小于1KB）可能是损坏的
            logW(msg = "旧录音文件太小，可能损坏: ${previousEntity.fileName}, 大小: ${fileSize}字节")
            // 删除损坏的文件和数据库记录
            deleteRecordingFile(previousFile)
            val recordingDao = RecordingDatabase.getInstance(this@finalizePreviousRecordingSegment).recordingDao()
            recordingDao.delete(previousEntity)
            return
        }

        // 如果 stop() 调用失败，尝试验证文件是否仍然有效
        if (!stopSuccess) {
            val isValidFile = isValidRecordingFile(previousFile)
            
            if (!isValidFile) {
                logW(msg = "旧录音文件损坏，无法播放: ${previousEntity.fileName}")
                // 删除损坏的文件和数据库记录
                deleteRecordingFile(previousFile)
                val recordingDao = RecordingDatabase.getInstance(this@finalizePreviousRecordingSegment).recordingDao()
                recordingDao.delete(previousEntity)
                return
            }
        }

        // 创建正式文件名
        val formattedStartTime = previousEntity.startTime
        // The end time is taken after release, and the same value goes into both the new file name
        // and the stored endTime.
        val formattedEndTime = currentTime
        val formattedVendorOrderId = previousEntity.vendorOrderId

        val actualServiceRunning = AudioRecordService.serviceRunning

        var finalFileName = buildSegmentFileName(formattedStartTime, formattedEndTime, formattedVendorOrderId)
        val finalFile = File(previousFile.parentFile, finalFileName)
        var finalFilePath = previousEntity.filePath
        
        // Keeps the entity's current name so that a failed rename can restore finalFileName, which
        // by then holds the built name.
        val finalFileNameFinal = previousEntity.fileName
        
        // 重命名旧文件
        if (previousFile.renameTo(finalFile)) {
            // The stored path changes only when the rename succeeds, and the media scan sees the
            // new path.
            finalFilePath = finalFile.absolutePath
            log(msg = "旧录音文件重命名成功: $finalFileName, 文件大小: ${finalFile.length() / 1024}KB")
            scanMediaFile(finalFilePath)
        } else {
            // 重命名失败时保留原文件名和路径
            logW(msg = "旧录音文件重命名失败: ${previousEntity.fileName}")
            finalFileName = finalFileNameFinal
        }

        // 更新旧录音记录
        val updatedEntity = previousEntity.copy(
            endTime = formattedEndTime,
            fileName = finalFileName,
            filePath = finalFilePath,
            duration = actualDuration
        )
        val recordingDao = RecordingDatabase.getInstance(this@finalizePreviousRecordingSegment).recordingDao()
        // The duration is stored in seconds, while endTime is in milliseconds.
        recordingDao.update(updatedEntity)


        // This success path is the only one that reaches the upload notification; the deletion
        // paths return before it.
        log(msg = "旧录音段完成并更新库: $finalFileName, 时长: ${actualDuration}s")

        // 通知上传管理器有新文件保存
        RecordingUploadManager.getInstance(this@finalizePreviousRecordingSegment).notifyRecordingSaved()
    } catch (e: Exception) {
        // Failures, including database errors, are logged and swallowed, so the caller never sees
        // them.
        logW(msg = "完成旧录音段收尾异常: ${e.message}")
        e.printStackTrace()
    }
}
