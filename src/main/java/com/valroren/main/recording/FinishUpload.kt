/*
 * Passes straight through to checkPendingRecordings with no added logic.
 */
package com.valroren.main.recording

/**
 * 触发未上传录音的检查
 */
internal suspend fun RecordingUploadManager.finishUpload() {
    checkPendingRecordings()
}
