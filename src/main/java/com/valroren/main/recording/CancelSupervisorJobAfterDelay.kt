/*
 * Waits one second, then cancels the manager's supervisor job.
 */
package com.valroren.main.recording

import kotlinx.coroutines.delay

internal suspend fun RecordingUploadManager.cancelSupervisorJobAfterDelay() {
    delay(1_000)
    supervisorJob.cancel()
}
