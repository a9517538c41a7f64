package com.valroren.main.recording

import com.valroren.main.recording.database.RecordingEntity

/**
 * Always true once uploadRecording returns; only a caller timeout yields null.
 */
internal suspend fun uploadCompleted(manager: RecordingUploadManager, entity: RecordingEntity): Boolean {
    manager.uploadRecording(entity)
    return true
}
