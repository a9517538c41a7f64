/*
 * Launches an upload pass on the manager's scope without waiting for it to finish.
 */
package com.valroren.main.recording

import kotlinx.coroutines.launch

fun RecordingUploadManager.afterOrderFinishedUpload() {
        scope.launch {
            startUpload()
        }
    }
