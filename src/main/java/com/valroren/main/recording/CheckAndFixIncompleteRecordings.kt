/*
 * Reconciles database rows whose endTime is 0 with the files they point to, one row at a time. A
 * row from a different vendorOrderId is dropped together with its file, and a row whose file is
 * missing is dropped. A row judged still active is left alone. Otherwise the end time is startTime
 * plus the readable audio duration, or the current time when no duration is readable but the file
 * passes isValidRecordingFile. A file that fails that check is deleted along with its row. Each
 * repair runs fixIncompleteRecording on Dispatchers.IO.
 */
package com.valroren.main.recording

import com.valroren.framework.log.log
import com.valroren.framework.log.logW
import com.valroren.main.recording.database.RecordingDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 检查并修复未完成的录音文件
 */
internal suspend fun AudioRecordService.checkAndFixIncompleteRecordings() {
    try {
        // Every row is loaded and filtered in memory, so the cost grows with the whole table, not
        // just the unfinished rows.
        val recordingDao = RecordingDatabase.getInstance(this).recordingDao()
        val allRecordings = recordingDao.getAll()
        
        // 找出所有 endTime = 0 的记录（未完成的）
        val incompleteRecordings = allRecordings.filter { it.endTime == 0L }
        
        if (incompleteRecordings.isEmpty()) {
            log(msg = "没有未完成的录音文件")
            return
        }
        
        log(msg = "发现 ${incompleteRecordings.size} 个未完成的录音文件，开始检查并修复")
        
        for (recording in incompleteRecordings) {
            // Compared with the service's current vendorOrderId, so leftovers of another order are
            // discarded without checking whether the file is valid or still recording.
            if (recording.vendorOrderId != vendorOrderId) {
                // 遇到不一致的vendorOrderId，说明需要清空
                log(msg = "发现未完成录音的 vendorOrderId(${recording.vendorOrderId}) 与当前订单($vendorOrderId) 不一致，执行清空")
                val file = File(recording.filePath)
                if (file.exists()) {
                    try {
                        // File.delete reports failure by returning false rather than throwing, and
                        // the row is removed below even if the file stays on disk.
                        file.delete()
                    } catch (e: Exception) {
                        // 忽略删除失败
                    }
                }
                recordingDao.delete(recording)
                continue
            }
            val file = File(recording.filePath)
            
            // 检查文件是否存在
            if (!file.exists()) {
                recordingDao.delete(recording)
                log(msg = "文件不存在，删除记录: ${recording.fileName}")
                continue
            }
            
            // 跳过可能仍在录制中的文件
            if (isRecordingStillActive(recording, file)) {
                log(msg = "跳过可能仍在录制中的未完成文件: ${recording.fileName}")
                continue
            }
            
            // 尝试获取音频时长
            val audioDuration = getAudioDurationMs(file)
            // A zero or negative value is treated as an unreadable duration, which sends the file
            // to the validity check instead of the duration-based end time.
            if (audioDuration <= 0) {
                // 获取失败，校验文件有效性：有效则按当前时间修复，否则删除
                logW(msg = "无法获取音频时长，尝试校验文件有效性: ${recording.fileName}")
                if (isValidRecordingFile(file)) {
                    withContext(Dispatchers.IO) {
                        fixIncompleteRecording(
                            service = this@checkAndFixIncompleteRecordings,
                            oldEntity = recording,
                            currentTime = System.currentTimeMillis(),
                            oldFile = file,
                            recordingDao = recordingDao
                        )
                    }
                    continue
                }
                logW(msg = "未完成录音文件无效（可能缺 moov/已损坏），删除: ${recording.fileName}")
                deleteRecordingFile(file)
                recordingDao.delete(recording)
                continue
            }
            
            // 有有效音频时长，使用实际音频时长计算endTime
            val calculatedEndTime = recording.startTime + audioDuration

            withContext(Dispatchers.IO) {
                fixIncompleteRecording(
                    service = this@checkAndFixIncompleteRecordings,
                    oldEntity = recording,
                    currentTime = calculatedEndTime,
                    oldFile = file,
                    recordingDao = recordingDao
                )
            }
        }
        
        log(msg = "未完成录音文件修复完成")
    } catch (e: Exception) {
        // An exception on any row ends the loop, so later rows stay unfinished until the next
        // call.
        logW(msg = "检查未完成录音异常: ${e.message}")
        e.printStackTrace()
    }
}
