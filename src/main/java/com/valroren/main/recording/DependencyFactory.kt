/*
 * Builds a new NetworkMonitor on every call and returns the database from
 * RecordingDatabase.getInstance for recording upload code.
 */
package com.valroren.main.recording

import android.content.Context
import com.valroren.main.recording.database.RecordingDatabase

/**
 * 录音上传所依赖的网络监听与数据库
 */
object DependencyFactory {

    fun getNetworkMonitor(context: Context): NetworkMonitor = NetworkMonitor(context)

    fun getDatabase(context: Context): RecordingDatabase = RecordingDatabase.getInstance(context)
}
