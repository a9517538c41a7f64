/*
 * Returns true whenever uploadRecording returns without throwing; any result it gives is ignored.
 */
package com.valroren.main.recording

import com.valroren.main.recording.database.RecordingEntity

/**
 * 上传录音，完成后返回 true
 */
internal suspend fun RecordingUploadManager.uploadCompleted(recording: RecordingEntity): Boolean {

    uploadRecording(recording)

    return true
}
