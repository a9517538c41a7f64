/*
 * Records the trip through a foreground microphone service as back-to-back AAC/MPEG-4 segments,
 * with one database row per segment. onStartCommand claims the service once through the volatile
 * serviceRunning flag and reads the current order ids. A single IO coroutine then runs
 * checkAndFixIncompleteRecordings and afterwards calls startNewSegment once every
 * SEGMENT_DURATION. recorder, segmentEntity and segmentStartTime describe the segment being
 * written, and both the loop and onDestroy's final teardown change them while holding segmentLock.
 * The other public helpers build final file names, test whether a file is still being written,
 * read durations, check MP4 structure, rename unfinished segments and request media scans.
 */
package com.valroren.main.recording

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.log.log
import com.valroren.framework.log.logW
import com.valroren.main.recording.database.RecordingDao
import com.valroren.main.recording.database.RecordingDatabase
import com.valroren.main.recording.database.RecordingEntity
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 行程录音前台服务
 * 按段录音到 getExternalFilesDir("recordings")/订单号/ 下，每段一条 RecordingEntity 记录
 */
class AudioRecordService : Service() {

    /**
     * Companion state is process-wide, so other components can read whether a service instance is
     * running and which file it is writing without binding; onBind returns null.
     */
    companion object {
        private const val CHANNEL_ID = "audio_record"
        private const val NOTIFICATION_ID = 1003

        /** 每段录音时长：10分钟 */
        private const val SEGMENT_DURATION = 10 * 60 * 1000L

        @Volatile
        @JvmField
        var serviceRunning = false

        /**
         * Read-only view of serviceRunning for Kotlin callers.
         */
        val isServiceRunning: Boolean
            get() = serviceRunning

        /** 正在写入的录音文件路径，未录音时为空 */
        @Volatile
        var currentRecordingPath: String? = null
            /**
             * Only this class assigns it. It is set after a segment starts, and cleared when a
             * start fails and in onDestroy. isRecordingStillActive compares file paths against it.
             */
            private set

        /**
         * On API 26+ this is startForegroundService, so onStartCommand must reach startForeground
         * quickly, which it does before any other work.
         */
        fun startService(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, AudioRecordService::class.java))
        }

        /**
         * Stopping leads to onDestroy, which finalizes the segment in progress.
         */
        fun stopService(context: Context) {
            context.stopService(Intent(context, AudioRecordService::class.java))
        }
    }

    /**
     * SupervisorJob keeps a failed child from cancelling the whole scope; cancelling the scope in
     * onDestroy ends the segment loop.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serializes segment rotation in the loop with the teardown in onDestroy, so the two do not
     * interleave on the same recorder.
     */
    private val segmentLock = Mutex()

    /**
     * Empty until onStartCommand reads the user info. An empty value makes the folder fall back to
     * orderId and makes file names use "unknown".
     */
    var vendorOrderId: String = ""
    /**
     * 0 when no user info is available; the folder is then named "0" if vendorOrderId is also
     * empty.
     */
    private var orderId: Int = 0

    /**
     * These three fields describe the segment currently being written. segmentEntity carries the
     * row id returned by insert, so the row can be updated when the segment ends.
     */
    private var recorder: MediaRecorder? = null
    private var segmentStartTime = 0L
    private var segmentEntity: RecordingEntity? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * startForegroundNotification runs on every start command, before the duplicate check, so each
     * startForegroundService call is answered with startForeground even when recording is already
     * running.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        // Repeat start commands return here, so one instance runs one segment loop.
        if (serviceRunning) return START_STICKY
        serviceRunning = true

        // 录音归属当前进行中的订单
        val userInfo = UserServiceProvider.getUserInfo()
        // The order ids are read once per run; a later change of the current order does not affect
        // folder or file names until the service starts again.
        orderId = userInfo?.order_id ?: 0
        vendorOrderId = userInfo?.vendor_order_id ?: ""
        log(msg = "录音服务启动, orderId: $orderId, vendorOrderId: $vendorOrderId")

        // checkAndFixIncompleteRecordings completes before the first segment starts. Each pass
        // rotates under the lock and then waits, so the delay counts from the end of rotation: a
        // segment lasts 600000 ms plus the time one rotation takes.
        serviceScope.launch {
            checkAndFixIncompleteRecordings()
            while (isActive) {
                segmentLock.withLock { startNewSegment() }
                delay(SEGMENT_DURATION)
            }
        }
        return START_STICKY
    }

    /**
     * The flag is cleared and the loop cancelled first, so no new segment starts. The final stop
     * runs in a separate IO scope because serviceScope is already cancelled. It takes segmentLock,
     * so it waits for any rotation in progress.
     */
    override fun onDestroy() {
        serviceRunning = false
        serviceScope.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            segmentLock.withLock {
                // Fields are copied and cleared inside the lock before the slow stop and finalize
                // work, so currentRecordingPath no longer marks the file as active.
                val previousRecorder = recorder
                val previousEntity = segmentEntity
                val previousStartTime = segmentStartTime
                recorder = null
                segmentEntity = null
                currentRecordingPath = null
                // Nothing is finalized after a failed start, because recorder and segmentEntity
                // are both null then.
                if (previousRecorder != null && previousEntity != null) {
                    val stopSuccess = stopRecorder(previousRecorder)
                    finalizePreviousRecordingSegment(previousRecorder, previousStartTime, previousEntity, stopSuccess)
                }
            }
        }
        log(msg = "录音服务已停止")
        super.onDestroy()
    }

    /**
     * Channels exist from API 26, so the channel is created only there; re-creating an existing
     * channel id keeps the existing channel. On API 29+ startForeground declares the microphone
     * service type.
     */
    private fun startForegroundNotification() {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "行程录音", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle("行程录音中")
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * 开始新的录音段；已有录音段时先停止旧段，新段开始后再收尾旧段
     */
    private suspend fun startNewSegment() {
        // The old recorder is stopped before the new one is built, so it has stopped capturing
        // before the new one starts. The old segment is finalized only after the new one is
        // running, which keeps the gap in audio short. Example: one pass stops segment A, starts
        // segment B, then finalizes A.
        val previousRecorder = recorder
        val previousEntity = segmentEntity
        val previousStartTime = segmentStartTime
        // False both when there was no previous recorder and when stop threw; the value is handed
        // to finalizePreviousRecordingSegment.
        val stopSuccess = previousRecorder?.let { stopRecorder(it) } ?: false

        val startTime = System.currentTimeMillis()
        // The folder is the vendor order id, or the numeric order id when that is empty. Example:
        // vendorOrderId "" and orderId 57 give recordings/57/.
        val folderName = vendorOrderId.ifEmpty { orderId.toString() }
        val dir = File(getExternalFilesDir("recordings"), folderName)
        dir.mkdirs()
        // The live name holds only the yyyyMMddHHmmss start time and the vendor id, or "unknown".
        // The end time is added only when a segment is renamed through buildSegmentFileName.
        val fileName = "${formatTime(startTime)}_${vendorOrderId.ifEmpty { "unknown" }}.m4a"
        val file = File(dir, fileName)
        val dao = RecordingDatabase.getInstance(this).recordingDao()
        var newRecorder: MediaRecorder? = null
        try {
            // 先创建文件，再交给 MediaRecorder 写入
            RandomAccessFile(file, "rw").use { it.setLength(0) }
            // The Context constructor exists from API 31; older versions use the no-argument
            // constructor.
            newRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()
            // The setters follow the order MediaRecorder requires: source, output format, encoder
            // and its parameters, output file, then prepare and start. Mono 16 kHz AAC at 48000
            // bit/s is 6000 bytes per second, about 3.6 MB per ten-minute segment.
            newRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            newRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            newRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            newRecorder.setAudioChannels(1)
            newRecorder.setAudioSamplingRate(16000)
            newRecorder.setAudioEncodingBitRate(48000)
            newRecorder.setOutputFile(file.absolutePath)
            newRecorder.prepare()
            newRecorder.start()

            // endTime and duration start at 0 and are filled in when the segment is finished or
            // repaired, as fixIncompleteRecording shows.
            val entity = RecordingEntity(
                folderName = folderName,
                vendorOrderId = vendorOrderId,
                orderId = orderId,
                fileName = fileName,
                filePath = file.absolutePath,
                startTime = startTime,
                endTime = 0,
                duration = 0,
                isUploaded = false,
                createTime = startTime
            )
            // The row is inserted only after start succeeds, so a failed start leaves no row. The
            // returned id goes into segmentEntity, so later updates hit this row.
            val id = dao.insert(entity)
            recorder = newRecorder
            segmentStartTime = startTime
            segmentEntity = entity.copy(id = id)
            currentRecordingPath = file.absolutePath
            log(msg = "开始录音段: $fileName")
        } catch (e: Exception) {
            // On any failure the new recorder is released and the state is cleared, so the next
            // pass starts fresh; the empty file is then deleted. The previous segment is still
            // finalized below.
            logW(msg = "开始录音失败: ${e.message}")
            newRecorder?.release()
            recorder = null
            segmentEntity = null
            currentRecordingPath = null
            deleteRecordingFile(file)
        }

        // Runs whether or not the new segment started.
        if (previousRecorder != null && previousEntity != null) {
            finalizePreviousRecordingSegment(previousRecorder, previousStartTime, previousEntity, stopSuccess)
        }
    }

    /**
     * MediaRecorder.stop throws a RuntimeException, for example when stopped before any valid data
     * was written. The failure is logged and returned as false instead of propagating.
     */
    private fun stopRecorder(recorder: MediaRecorder): Boolean = try {
        recorder.stop()
        true
    } catch (e: Exception) {
        logW(msg = "MediaRecorder stop 失败: ${e.message}")
        false
    }

    /**
     * Creates a new SimpleDateFormat on each call, so this class, which is not thread-safe, is
     * never shared between IO threads.
     */
    private fun formatTime(time: Long): String =
        SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(time))

    /**
     * 录音段正式文件名: {开始时间}_{结束时间}_{vendorOrderId}.m4a
     */
    fun buildSegmentFileName(startTime: Long, endTime: Long, vendorOrderId: String): String =
        "${formatTime(startTime)}_${formatTime(endTime)}_${vendorOrderId.ifEmpty { "unknown" }}.m4a"

    /**
     * 本服务正在写入该文件，或文件15秒内仍有写入
     */
    fun isRecordingStillActive(recording: RecordingEntity, file: File): Boolean {
        // The volatile field is read once into a local. A file counts as active when it is the one
        // being written, or when it was modified within 15000 ms. Example: modified 10 s ago gives
        // true, 20 s ago gives false. A missing file has lastModified 0, so it counts as inactive.
        val currentPath = currentRecordingPath
        if (currentPath != null && (currentPath == recording.filePath || currentPath == file.absolutePath)) return true
        return System.currentTimeMillis() - file.lastModified() <= 15000L
    }

    /**
     * 音频时长（毫秒），0 表示无法获取
     */
    fun getAudioDurationMs(file: File): Long {
        // Returns 0 when the file cannot be opened, has no duration key, or holds a non-numeric
        // value. release runs in finally, and its own exceptions are ignored.
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(file.absolutePath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            logW(msg = "获取音频时长失败: ${file.name}, ${e.message}")
            0L
        } finally {
            try { retriever.release() } catch (_: Exception) { }
        }
    }

    /**
     * MP4 文件需有 ftyp 与 moov 两个顶层盒子才能播放
     */
    fun isValidRecordingFile(file: File): Boolean {
        // Missing files and files under 1024 bytes are rejected before any parsing.
        if (!file.exists() || file.length() < 1024) return false
        return try {
            RandomAccessFile(file, "r").use { raf ->
                var offset = 0L
                var hasFtyp = false
                var hasMoov = false
                val header = ByteArray(8)
                // Walks top-level MP4 boxes; each starts with a 4-byte big-endian size and a
                // 4-byte type. Example: a 32-byte ftyp box at offset 0 moves the next read to
                // offset 32.
                while (offset + 8 <= raf.length()) {
                    raf.seek(offset)
                    raf.readFully(header)
                    var size = ((header[0].toLong() and 0xff) shl 24) or ((header[1].toLong() and 0xff) shl 16) or
                        ((header[2].toLong() and 0xff) shl 8) or (header[3].toLong() and 0xff)
                    when (String(header, 4, 4, Charsets.US_ASCII)) {
                        "ftyp" -> hasFtyp = true
                        "moov" -> hasMoov = true
                    }
                    // Size 1 means a 64-bit size follows. readFully left the pointer at offset +
                    // 8, so readLong reads exactly those 8 bytes.
                    if (size == 1L) size = raf.readLong()
                    // Size 0 means the box runs to the end of the file, which ends the walk on the
                    // next check.
                    if (size == 0L) size = raf.length() - offset
                    // A size under 8 would not move past the header, so the walk stops.
                    if (size < 8) break
                    offset += size
                }
                // Both boxes must appear somewhere in the top level; the loop keeps reading after
                // both are seen.
                hasFtyp && hasMoov
            }
        } catch (e: Exception) {
            logW(msg = "校验录音文件失败: ${file.name}, ${e.message}")
            false
        }
    }

    /**
     * 以 currentTime 作为结束时间收尾未完成的录音：重命名为正式文件名并更新记录
     */
    suspend fun fixIncompleteRecording(
        service: AudioRecordService,
        oldEntity: RecordingEntity,
        currentTime: Long,
        oldFile: File,
        recordingDao: RecordingDao
    ) {
        // currentTime becomes the end time. Example: startTime T and currentTime T + 305000 give a
        // duration of 305 s, because integer division truncates.
        val finalFileName = service.buildSegmentFileName(oldEntity.startTime, currentTime, oldEntity.vendorOrderId)
        val finalFile = File(oldFile.parentFile, finalFileName)
        // When the rename fails, the row keeps the old name and path but still gets the end time
        // and duration, so it points at the file as it exists on disk.
        val renamed = oldFile.renameTo(finalFile)
        if (!renamed) {
            logW(msg = "未完成录音重命名失败: ${oldEntity.fileName}")
        }
        val fixed = oldEntity.copy(
            endTime = currentTime,
            fileName = if (renamed) finalFileName else oldEntity.fileName,
            filePath = if (renamed) finalFile.absolutePath else oldEntity.filePath,
            duration = (currentTime - oldEntity.startTime) / 1000
        )
        recordingDao.update(fixed)
        // Scans the path that was actually kept, renamed or not.
        service.scanMediaFile(fixed.filePath)
        log(msg = "未完成录音已修复: ${fixed.fileName}, 时长: ${fixed.duration}s")
    }

    fun deleteRecordingFile(file: File) {
        // Scans only after a successful delete, so a file that was not removed triggers no scan.
        if (file.exists() && file.delete()) {
            MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), null, MediaScanCompletedCallback(1))
        }
    }

    fun scanMediaFile(path: String) {
        // Declares audio/mp4 as the MIME type of the scanned file.
        MediaScannerConnection.scanFile(this, arrayOf(path), arrayOf("audio/mp4"), MediaScanCompletedCallback(0))
    }
}
