/*
 * Uploads saved recordings tracked in the local database and reports them to the server, through
 * one process-wide instance. Callers, a polling loop and network-type changes all lead into
 * startUpload or startUploadAfterOrderFinished, which launch a job on an IO scope that reads
 * pending records and passes each to uploadRecording. uploadRecording renames an unfinished file
 * after its real audio duration, transcodes it to mp3 with FFmpeg, hands it to uploadToServer and,
 * on success, deletes the record and local files. The uploading flag works as a mutex across entry
 * points and rerunRequested queues one follow-up run; the scope is rebuilt whenever its job is no
 * longer active.
 */
package com.valroren.main.recording

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.valroren.common.model.OssInfo
import com.valroren.common.model.SceneEnum
import com.valroren.framework.log.LogUtil
import com.valroren.main.recording.database.RecordingEntity
import com.valroren.network.manager.ApiManager
import com.valroren.network.upload.SignUrlUpload
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 录音上传管理类
 * 负责录音文件的获取 OSS 签名、上传、上报信息到服务器
 */
class RecordingUploadManager private constructor(internal val appContext: Context) {

    /**
     * 协程作用域（用于管理协程生命周期）
     *
     * 设为 var：作用域失效后通过 ensureScopeActive() 在每次使用前检测并重建。
     */
    internal var supervisorJob = SupervisorJob()
    /**
     * Jobs launched here run on the IO dispatcher, so database reads, FFmpeg runs and file work
     * stay off the main thread; a child failure does not cancel siblings because of the
     * SupervisorJob.
     */
    internal var scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * 上传任务
     */
    internal var uploadJob: Job? = null

    /**
     * 轮询任务
     */
    private var pollingJob: Job? = null

    /**
     * 上传中标志（防止并发上传）
     * 使用 AtomicBoolean 确保多线程/多协程访问的原子性
     */
    internal val uploading = AtomicBoolean(false)

    /**
     * 是否有待执行的上传请求（用于并发请求排队）
     * 当上传任务正在进行中时，如果有新的上传请求，标记为 true
     * 当前上传任务完成后，检查此标志，如果为 true 则自动发起新的上传任务
     */
    internal val rerunRequested = AtomicBoolean(false)

    /**
     * 销毁时异步清理网络监视器的任务
     */
    private var monitorDestroyJob: Job? = null

    /**
     * Built on first access, so merely constructing the manager does not touch the monitor; every
     * later access reuses the same instance with its scene already set.
     */
    internal val networkMonitor by lazy {
        DependencyFactory.getNetworkMonitor(appContext).apply {
            setScene("CHAT")
        }
    }

    /**
     * Also resolved lazily; every upload path reads and deletes records through this one DAO.
     */
    internal val recordingDao by lazy {
        DependencyFactory.getDatabase(appContext).recordingDao()
    }

    /**
     * 重建 scope（如果当前 scope 已被取消）
     *
     * 调用时机：每次需要启动协程任务之前
     */
    private fun ensureScopeActive(caller: String) {
        // Once the SupervisorJob is cancelled, launch on the old scope would start nothing, so the
        // scope is replaced and all job references and flags are cleared, since they belonged to
        // the dead scope.
        if (!supervisorJob.isActive) {
            LogUtil.i("[$caller] 检测到上传作用域已失效，自动重建")
            supervisorJob = SupervisorJob()
            scope = CoroutineScope(Dispatchers.IO + supervisorJob)
            uploadJob = null
            pollingJob = null
            uploading.set(false)
            rerunRequested.set(false)
        }
    }

    /**
     * 修复 uploading 状态与实际任务状态不一致的情况
     */
    private fun fixUploadingState(caller: String) {
        // A null job counts as inactive, so uploading=true with no job is also reset; this keeps a
        // stuck flag from blocking every later compareAndSet.
        val jobActive = uploadJob?.let { !it.isCancelled && !it.isCompleted } ?: false
        if (uploading.get() && !jobActive) {
            LogUtil.i("[$caller] 检测到上传状态不一致（uploading=true, job终态），自动修复")
            uploading.set(false)
        }
    }

    companion object {
        /**
         * Volatile together with the synchronized block below gives double-checked locking, so
         * only one manager is ever stored.
         */
        @Volatile
        private var instance: RecordingUploadManager? = null

        /**
         * 一轮上传结束：清理空的录音文件夹
         */
        fun finishUploadRound(manager: RecordingUploadManager) {
            // Only removes empty folders; it does not start or stop any job.
            manager.deleteEmptyRecordingDirs()
        }

        /**
         * 获取单例实例
         *
         * @param context 上下文，内部取 applicationContext 持有
         */
        fun getInstance(context: Context): RecordingUploadManager {
            // The application context is held rather than the caller's, so an Activity passed in
            // is not kept alive by the singleton.
            return instance ?: synchronized(this) {
                instance ?: RecordingUploadManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * 初始化上传管理器
     */
    fun initialize() {
        // Run first so the launch below and startPollingTask use a live scope, even after destroy
        // or a cancelled scope.
        ensureScopeActive("initialize")

        // 注册网络状态监听（等待上一次销毁中的监视器清理完成后再注册）
        val pendingMonitorDestroy = monitorDestroyJob
        // The pending destroy job is captured before launching, so a destroy that follows this
        // call is not waited on; joining the earlier one keeps the old monitor teardown from
        // racing the new registration.
        scope.launch {
            pendingMonitorDestroy?.join()
            // On each network-type change both an upload attempt and a fresh polling loop start;
            // startPollingTask cancels the previous loop, so loops do not pile up.
            networkMonitor.addListener(this@RecordingUploadManager, object : NetworkChangeHandler {
                override fun onTypeChanged(oldTypeId: Int, newTypeId: Int) {
                    LogUtil.i("网络类型变更，触发上传检查: $newTypeId")
                    startUpload()
                    startPollingTask()
                }
            })
        }

        // 启动轮询任务
        startPollingTask()

        LogUtil.i("RecordingUploadManager 初始化完成")
    }

    /**
     * 启动轮询任务
     */
    private fun startPollingTask() {
        // Cancelling first keeps at most one polling loop per call path; the reference is replaced
        // with the new job.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            // Runs until cancelled by the next startPollingTask, destroy or the scope's
            // cancellation; disconnected ticks simply wait for the next period.
            while (true) {
                delay(CommonConfig.PollingTime)
                if (!networkMonitor.isNetworkConnected()) continue
                // 仅在没有上传任务运行时触发上传
                if (uploadJob?.isActive != true) {
                    // Skipped while an upload job is active, so polling does not cause
                    // rerunRequested to be set over and over.
                    startUpload()
                }
            }
        }
    }

    /**
     * 启动上传任务
     */
    fun startUpload() {
        // Order matters: the scope is checked first, then a stale flag is cleared, so the
        // compareAndSet below sees the real state.
        ensureScopeActive("startUpload")
        fixUploadingState("startUpload")

        if (!networkMonitor.isNetworkConnected()) {
            LogUtil.i("网络不可用，跳过上传")
            return
        }

        // 用 compareAndSet 原子抢占"上传中"标志，作为互斥守卫
        if (!uploading.compareAndSet(false, true)) {
            // 已有任务在执行，标记重试（重试由当前任务 finally 触发）
            rerunRequested.set(true)
            LogUtil.i("上传任务正在进行中，已标记待执行请求（jobActive=${uploadJob?.isActive == true}）")
            return
        }

        // 当前没有任务运行，取消可能残留的旧协程引用并启动新任务
        uploadJob?.cancel()
        // The job owns the uploading flag until its finally block runs.
        uploadJob = scope.launch {
            try {
                // 等待网络稳定
                delay(5000)

                // 上一轮的待上传数：本轮没有减少（均被跳过或失败）时退出，交由轮询稍后重试
                var lastPendingCount = Int.MAX_VALUE
                // Each pass re-reads the database, so records deleted after a successful upload
                // drop out and new ones saved meanwhile are picked up.
                while (true) {
                    if (!networkMonitor.isNetworkConnected()) {
                        LogUtil.d("网络不可用，退出上传")
                        return@launch
                    }

                    // The list is re-read from the database each round. The loop ends when
                    // nothing is pending, a round removes no pending record, the network drops,
                    // or an exception or cancellation escapes.
                    val allRecordings = recordingDao.getAll()
                    val pendingList = allRecordings.filter { !it.isUploaded }

                    if (pendingList.isEmpty()) {
                        // 清理空文件夹（即使没有待上传文件也需要清理）
                        deleteEmptyRecordingDirs()
                        break
                    }
                    // Example: 5 pending, then 3 after a round, then 3 again; the first round runs
                    // against Int.MAX_VALUE, the second since 3 < 5, and the third check sees 3 >=
                    // 3 and stops.
                    if (pendingList.size >= lastPendingCount) break
                    lastPendingCount = pendingList.size

                    // Records are processed one by one with a two-second gap, so uploads never
                    // overlap within a job.
                    for (rec in pendingList) {
                        uploadRecording(rec)
                        delay(2000)
                    }

                    // 每轮上传完成后清理空文件夹
                    deleteEmptyRecordingDirs()

                    // 重复检查未完成的上传任务
                }

                LogUtil.i("上传任务完成")
            } catch (e: CancellationException) {
                LogUtil.i("上传任务被取消")
            } catch (e: Exception) {
                LogUtil.e("上传任务异常: ${e.message}")
                e.printStackTrace()
            } finally {
                // 释放上传锁
                uploading.set(false)

                // 检查是否有待执行的上传请求，如果有则自动发起新的上传任务
                if (rerunRequested.getAndSet(false)) {
                    // The flag was cleared just above, so this recursive startUpload can take it
                    // and launch a new job; it runs its own network check first.
                    LogUtil.i("检测到待执行的上传请求，自动启动新的上传任务")
                    startUpload()
                }
            }
        }
    }

    /**
     * 订单结束后专用上传入口
     *
     * 与 [startUpload] 的区别：
     * - 先取消旧 uploadJob，再强制重置状态，再启动新任务
     */
    fun startUploadAfterOrderFinished() {
        // Unlike startUpload, a running job is cancelled instead of queuing behind it, so the
        // order-end pass starts at once with a fresh five-second wait.
        ensureScopeActive("startUploadAfterOrderFinished")
        fixUploadingState("startUploadAfterOrderFinished")

        if (!networkMonitor.isNetworkConnected()) {
            LogUtil.i("订单完成上传：网络不可用，跳过上传")
            return
        }

        // 强制取消旧上传任务
        uploadJob?.cancel()
        // Flags are forced back to idle, so the compareAndSet below normally succeeds; the branch
        // after it only matters if another thread takes the flag in between.
        uploadJob = null
        uploading.set(false)
        rerunRequested.set(false)

        // 启动一次单次上传（不进入循环）
        if (!uploading.compareAndSet(false, true)) {
            rerunRequested.set(true)
            LogUtil.i("订单完成上传：任务切换中，已标记待执行请求")
            return
        }

        // A single pass without the round loop: records that fail or are skipped here stay pending
        // for polling or later triggers.
        uploadJob = scope.launch {
            try {
                // 等待5秒，确保文件已关闭
                delay(5000)

                // The list is read once, after the wait, so a record saved during the wait is
                // still included.
                val allRecordings = recordingDao.getAll()
                val pendingList = allRecordings.filter { !it.isUploaded }

                if (pendingList.isEmpty()) {
                    LogUtil.i("订单完成上传：没有待上传的录音文件")
                    deleteEmptyRecordingDirs()
                    return@launch
                }

                // 按顺序逐个上传全部待上传录音
                for (rec in pendingList) {
                    LogUtil.i("订单完成上传：开始上传 ${rec.fileName}")
                    // uploadRecording catches its own non-cancellation errors, so one bad record
                    // does not stop the rest of the list.
                    uploadRecording(rec)
                    // The wait follows every record, including the last, so a list of n records
                    // takes at least 5 + 10n seconds.
                    delay(10000) // 每个文件之间间隔等待
                }
                LogUtil.i("订单完成上传：任务完成，已提交 ${pendingList.size} 个录音")
                deleteEmptyRecordingDirs()
            } catch (e: CancellationException) {
                LogUtil.i("订单完成上传：任务被取消")
                // Rethrown so cancellation still propagates; the finally block below runs either
                // way.
                throw e
            } catch (e: Exception) {
                LogUtil.e("订单完成上传：任务异常: ${e.message}")
                e.printStackTrace()
            } finally {
                // 强制释放上传锁，无论成功失败
                uploading.set(false)

                // 检查是否有待执行请求
                if (rerunRequested.getAndSet(false)) {
                    LogUtil.i("检测到待执行的上传请求，自动启动新的上传任务")
                    startUpload()
                }
            }
        }
    }

    /**
     * 订单结束：上传本单全部待上传录音
     */
    fun onOrderFinished() {
        // Both order end and recording stop use the cancel-and-restart path; notifyRecordingSaved
        // and checkPendingRecordings below use the queuing startUpload instead.
        startUploadAfterOrderFinished()
    }

    /**
     * 录音停止后主动上传
     */
    fun stopAndUpload() {
        startUploadAfterOrderFinished()
    }

    /**
     * 新录音段已保存，触发上传
     */
    fun notifyRecordingSaved() {
        startUpload()
    }

    /**
     * 检查未上传的录音文件
     */
    fun checkPendingRecordings() {
        startUpload()
    }

    /**
     * 上传积压的录音记录（逐个上传，单个30秒超时）
     */
    fun uploadPendingRecordings() {
        // Shares the same flag as the other entry points, but unlike them makes no network check
        // here.
        ensureScopeActive("uploadPendingRecordings")
        fixUploadingState("uploadPendingRecordings")
        if (!uploading.compareAndSet(false, true)) {
            rerunRequested.set(true)
            return
        }
        // The launched function receives this manager; the job is stored so fixUploadingState and
        // stopUpload can see it.
        uploadJob = scope.launch { uploadPendingRecordings(this@RecordingUploadManager) }
    }

    /**
     * 停止在途上传任务
     */
    fun stopUpload() {
        // Only the upload job is stopped; the polling loop keeps running and may start a new
        // upload on its next tick.
        uploadJob?.cancel()
        uploadJob = null
        uploading.set(false)
        rerunRequested.set(false)
    }

    /**
     * 上传单个录音文件
     *
     * 对未完成录音（endTime=0）先按实际音频时长修复文件名和记录，再上传。
     */
    internal suspend fun uploadRecording(rec: RecordingEntity) {
        // Every outcome other than cancellation ends inside this method: skips and failures
        // return, leaving the record pending unless it is deleted.
        try {
            val file = File(rec.filePath)

            if (!file.exists()) {
                LogUtil.e("录音文件不存在: ${rec.filePath}")

                // 文件被重命名后数据库路径可能已更新，按 id 重新读取记录
                val refreshed = if (rec.id > 0) recordingDao.getById(rec.id) else null
                // Records with id 0 or less are not looked up again; the retry recurses once per
                // changed path.
                if (refreshed != null && refreshed.filePath != rec.filePath) {
                    LogUtil.i("检测到录音路径已更新，使用最新路径重试上传: old=${rec.filePath}, new=${refreshed.filePath}")
                    uploadRecording(refreshed)
                    return
                }

                // 未收尾的录音（endTime=0）可能正处于重命名阶段，
                // 此时不删除记录，让下一轮再重新命中真实文件
                if (rec.endTime == 0L) {
                    LogUtil.i("录音可能仍在收尾重命名，暂不删除记录，等待下一轮重试: ${rec.fileName}")
                    return
                }

                // A missing file with a known end time has nothing left to upload, so its record
                // is dropped for good.
                recordingDao.delete(rec)
                return
            }

            // 检查文件是否可读
            if (!file.canRead()) {
                // The record is kept, so the file is tried again in a later round.
                LogUtil.e("录音文件无读权限: ${rec.filePath}，可能是存储权限问题")
                return
            }

            // 检查文件是否正在录音中（跳过正在录音的文件）
            val isRecording = AudioRecordService.isServiceRunning
            val currentPath = AudioRecordService.currentRecordingPath

            // 如果检测到正在录音的文件，跳过
            if (currentPath != null && currentPath == rec.filePath) {
                // The service's current path is read once here and reused by the unfinished-file
                // checks below.
                LogUtil.i("跳过正在录音的文件: ${rec.fileName}")
                return
            }

            // 处理未完成的录音文件（endTime=0）
            var currentRec = rec
            var currentFile = file

            // 对 endTime=0 的录音文件按实际音频时长计算结束时间，
            // 并把文件名改为 开始时间_结束时间_订单号.m4a
            var needFix = currentRec.endTime == 0L
            var retryCount = 0
            val maxRetries = 3

            // Runs only for records whose endTime is still 0.
            while (needFix && retryCount < maxRetries) {
                retryCount++

                // 检查是否仍在录制中
                if (isRecordingInProgress(currentRec, currentFile)) {
                    LogUtil.i("上传阶段跳过可能仍在录制中的未完成文件: ${currentRec.fileName}")
                    return
                }

                // 再次与当前录音文件比对
                if (currentPath != null) {
                    // Compares the text before the first underscore of the active recording's name
                    // and of the record's name; a name without an underscore compares as a whole.
                    val currentFileName = File(currentPath).name.substringBefore("_")
                    val recFileName = currentRec.fileName.substringBefore("_")
                    if (currentFileName == recFileName) {
                        LogUtil.i("跳过正在录音的未完成文件: ${currentRec.fileName}")
                        return
                    }
                }

                LogUtil.i("发现未完成的录音文件: ${currentRec.fileName}，尝试修复 (重试 $retryCount/$maxRetries)")

                // 读取实际音频时长，推导出结束时间，再把文件命名成规范格式
                val audioDurationMs = getAudioDurationMs(currentFile)
                if (audioDurationMs > 0) {
                    // Integer division truncates: 65432 ms gives 65 seconds, while the end time
                    // keeps the full 65432 ms offset from startTime.
                    val durationInSeconds = audioDurationMs / 1000
                    val calculatedEndTime = currentRec.startTime + audioDurationMs
                    val fixedFileName = buildFileName(currentRec.startTime, calculatedEndTime, currentRec.vendorOrderId)
                    val fixedFile = File(currentFile.parentFile, fixedFileName)

                    // The database is updated only after a successful rename, so the record never
                    // points at a path that does not exist.
                    if (currentFile.renameTo(fixedFile)) {
                        currentRec = currentRec.copy(
                            fileName = fixedFileName,
                            filePath = fixedFile.absolutePath,
                            endTime = calculatedEndTime,
                            duration = durationInSeconds
                        )
                        recordingDao.update(currentRec)
                        currentFile = fixedFile
                        needFix = false
                        LogUtil.i("修复未完成录音成功: ${currentRec.fileName} (时长: ${durationInSeconds}s)")
                    } else {
                        LogUtil.e("重命名失败，跳过: ${currentRec.fileName}")
                        return
                    }
                } else {
                    // A duration of 0 covers both unreadable files and missing metadata; either
                    // way the file and record are removed.
                    LogUtil.e("未完成录音无法获取音频时长，视为无效文件，删除: ${currentRec.fileName}")
                    try {
                        currentFile.delete()
                    } catch (_: Exception) {
                    }
                    recordingDao.delete(currentRec) // 从数据库删除，不再追踪
                    return
                }
            }

            if (needFix) {
                LogUtil.e("修复未完成录音超过最大重试次数，跳过: ${currentRec.fileName}")
                return
            }

            LogUtil.i("开始上传录音: ${currentRec.fileName}")

            // FFmpeg 转码后上传（转码到原文件所在目录，失败时使用原始录音）
            val (uploadFile, uploadFileName) = convertToMp3(currentFile, currentRec.fileName)

            // 上传文件
            val uploadSuccess = uploadToServer(uploadFile, uploadFileName, currentRec)

            // On failure the record and file stay, so the same recording is tried again in a later
            // round.
            if (!uploadSuccess) {
                LogUtil.e("录音上传失败: ${currentRec.fileName}")
                return
            }

            LogUtil.i("录音上传成功: ${currentRec.fileName}")

            // 删除数据库记录及本地文件
            try {
                // The record goes first, so a failed file delete leaves only an untracked file
                // behind, not a record that would upload it twice.
                recordingDao.delete(currentRec)
                LogUtil.i("数据库录音记录已删除: ${currentRec.fileName}")
                if (currentFile.delete()) {
                    LogUtil.i("本地录音文件已删除: ${currentRec.fileName}")
                } else {
                    LogUtil.e("本地录音文件删除失败: ${currentRec.fileName}")
                }
                // Only an mp3 produced from a different source is removed; when the source was
                // already mp3, uploadFile is currentFile and was deleted above.
                if (uploadFile != currentFile && uploadFile.exists()) {
                    uploadFile.delete()
                    LogUtil.i("临时转换文件已删除: ${uploadFile.name}")
                }
            } catch (e: Exception) {
                LogUtil.e("上传成功后清理文件异常: ${e.message}")
                e.printStackTrace()
            }

        } catch (e: CancellationException) {
            LogUtil.i("上传录音任务被取消: ${rec.fileName}")
            // Rethrown so the calling job's cancellation is not turned into a logged error.
            throw e
        } catch (e: Exception) {
            LogUtil.e("上传录音处理异常: ${rec.fileName}, ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 获取 OSS 上传签名
     */
    internal suspend fun getOssSignInfo(fileName: String): OssInfo? {
        // Returns null on any failed, empty or throwing response, so callers only need a null
        // check.
        return try {
            val extension = fileName.substringAfterLast(".")
            // Example: "a_b.m4a" gives extension "m4a" and name "a_b"; replace removes every
            // ".m4a" in the name, not only the last.
            val name = fileName.replace(".$extension", "")
            LogUtil.i("获取OSS签名, 文件名: $name, 扩展名: $extension")
            val response = ApiManager.getApi().signUploadSign(SceneEnum.ORDER_RECORDING.code, extension, name)
            // Success requires a non-null response that is not failed and carries data.
            if (response != null && !response.isFailed() && response.data != null) {
                val ossInfo = response.data!!
                LogUtil.i("获取OSS签名成功, ossUrl: ${ossInfo.`object`}")
                ossInfo
            } else {
                LogUtil.e("获取OSS签名失败: " + (response?.message ?: "response为空"))
                null
            }
        } catch (e: CancellationException) {
            LogUtil.i("获取OSS签名任务被取消")
            throw e
        } catch (e: Exception) {
            LogUtil.e("获取OSS签名异常: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * 上报录音信息到服务器
     */
    internal suspend fun reportRecordingToServer(rec: RecordingEntity, ossUrl: String, uploadId: Int): Boolean {
        // Returns true only when a non-null response is not failed; exceptions other than
        // cancellation map to false.
        return try {
            LogUtil.i("上报录音信息到服务器, orderId: ${rec.orderId}, ossUrl: $ossUrl")
            // The record's start and end times are sent, so they must already be fixed by
            // uploadRecording.
            val response = ApiManager.getApi().uploadRecording(rec.orderId, ossUrl, rec.startTime, rec.endTime, uploadId)
            if (response != null && !response.isFailed()) {
                LogUtil.i("上报录音信息成功")
                true
            } else {
                LogUtil.e("上报录音信息失败: " + (response?.message ?: "response为空"))
                false
            }
        } catch (e: CancellationException) {
            LogUtil.i("上报录音信息任务被取消")
            throw e
        } catch (e: Exception) {
            LogUtil.e("上报录音信息异常: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * 通过签名地址上传文件到 OSS（20 秒超时）
     */
    internal suspend fun uploadFileToOss(file: File, ossInfo: OssInfo): Boolean {
        // A timeout, an unsuccessful result and any non-cancellation exception all return false.
        return try {
            val signUrl = ossInfo.sign_url
            // A content type given by the signing response takes precedence; the file name's
            // extension is only the fallback.
            val contentType = ossInfo.option?.`Content-Type` ?: getContentType(file.name)
            LogUtil.i("开始上传文件到OSS, contentType: $contentType, 文件大小: ${file.length() / 1024}KB")
            val upload = SignUrlUpload()
            // withTimeoutOrNull yields null when 20 seconds pass, which the next line turns into
            // false.
            val uploadResult = withTimeoutOrNull(20000L) {
                upload.uploadFileAwait(signUrl, file.absolutePath, contentType).success
            }
            val success = uploadResult ?: false
            if (success) {
                LogUtil.i("文件上传到OSS成功")
            } else {
                LogUtil.e("文件上传到OSS失败或超时")
            }
            success
        } catch (e: CancellationException) {
            LogUtil.i("上传文件到OSS任务被取消")
            throw e
        } catch (e: Exception) {
            LogUtil.e("上传文件到OSS异常: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * 将源录音文件转换为 mp3（已是 mp3 则直接返回原始文件）。
     * 优先复用已经成功生成的中间文件，避免重复转码。
     * 转码失败时使用原始文件上传。
     */
    private fun convertToMp3(sourceFile: File, sourceFileName: String): Pair<File, String> {
        // Blocking: it runs FFmpeg and reads metadata on the calling thread, here the IO
        // dispatcher. Every failure path falls back to the source file and its name.
        return try {
            // Example: "x.M4A" gives "m4a"; a name without a dot gives "" and is transcoded.
            val sourceExt = sourceFileName.substringAfterLast('.', "").lowercase(Locale.getDefault())
            if (sourceExt == "mp3") {
                LogUtil.i("源文件已为 mp3，直接使用: ${sourceFile.name}")
                sourceFile to sourceFileName
            } else {
                // The mp3 sits beside the source with the same base name, e.g. "a_b_c.m4a" becomes
                // "a_b_c.mp3" in the same folder.
                val baseName = sourceFileName.substringBeforeLast('.', sourceFileName)
                val mp3FileName = "$baseName.mp3"

                // A source with no readable duration is not passed to FFmpeg.
                val sourceDurationMs = getAudioDurationMs(sourceFile)
                if (sourceDurationMs <= 0L) {
                    LogUtil.e("源录音文件无法解析，跳过 FFmpeg 转换，直接使用原始文件上传: ${sourceFile.name}")
                    return sourceFile to sourceFileName
                }

                val uploadDir = sourceFile.parentFile
                if (uploadDir == null || !uploadDir.exists()) {
                    LogUtil.e("FFmpeg 转换失败：父目录不存在, path=${sourceFile.absolutePath}")
                    return sourceFile to sourceFileName
                }
                val temporaryFile = File(uploadDir, mp3FileName)

                // 已存在且有效的中间 mp3 直接复用，避免重复转码
                if (temporaryFile.exists() && temporaryFile.length() > 0L) {
                    // A leftover mp3 from an earlier attempt is reused only when it has a readable
                    // duration; otherwise it is deleted and rebuilt.
                    if (getAudioDurationMs(temporaryFile) > 0L) {
                        LogUtil.i("复用已存在的临时 mp3: ${temporaryFile.name}")
                        return temporaryFile to mp3FileName
                    }
                    LogUtil.i("已存在的 mp3 文件无效，删除并重新转码: ${temporaryFile.name}")
                    temporaryFile.delete()
                }
                // Zero-length leftovers are removed before FFmpeg writes a new output.
                if (temporaryFile.exists() && temporaryFile.length() <= 0L) {
                    temporaryFile.delete()
                }

                // 使用 libmp3lame 转码为 16kHz / 48kbps / 单声道，并做语音增强滤波
                val ffmpegInputPath = sourceFile.absolutePath
                val ffmpegOutputPath = temporaryFile.absolutePath
                // Paths are wrapped in double quotes so spaces survive FFmpegKit's argument
                // parsing; -y overwrites, -vn drops any video stream.
                val ffmpegArguments = buildString {
                    append("-y ")
                    append("-i \"")
                    append(ffmpegInputPath)
                    append("\" ")
                    append("-vn ")
                    append("-acodec libmp3lame ")
                    append("-ac 1 ")
                    append("-ar 16000 ")
                    append("-b:a 48k ")
                    append("-af \"highpass=f=120,lowpass=f=3800,dynaudnorm\" ")
                    append("\"")
                    append(ffmpegOutputPath)
                    append("\"")
                }

                LogUtil.i("开始使用 FFmpeg 转换为 mp3（16kHz/48kbps/单声道+语音增强滤波）, cmd=$ffmpegArguments")

                // execute runs synchronously and returns once the session ends.
                val session = FFmpegKit.execute(ffmpegArguments)
                val returnCode: ReturnCode? = session.getReturnCode()

                // Success needs a zero return code and a non-empty output; a partial output is
                // deleted before falling back.
                if (returnCode != null && returnCode.value == 0 && temporaryFile.exists() && temporaryFile.length() > 0) {
                    LogUtil.i("FFmpeg 转换成功: ${temporaryFile.name}, size=${temporaryFile.length() / 1024}KB")
                    temporaryFile to mp3FileName
                } else {
                    LogUtil.e("FFmpeg 转换失败, returnCode=$returnCode, 使用原始文件上传")
                    if (temporaryFile.exists()) temporaryFile.delete()
                    sourceFile to sourceFileName
                }
            }
        } catch (e: Exception) {
            LogUtil.e("FFmpeg 转换异常，使用原始文件上传: ${e.message}")
            e.printStackTrace()
            sourceFile to sourceFileName
        }
    }

    /**
     * 根据录音起止时间戳和 vendorOrderId 构建规范文件名
     * 格式: {yyyyMMddHHmmss}_{yyyyMMddHHmmss}_{vendorOrderId}.m4a
     */
    private fun buildFileName(startTime: Long, endTime: Long, vendorOrderId: String): String {
        // The device's default time zone and locale shape the 14-digit stamps, so the same instant
        // can yield different names on differently set devices.
        val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val startStr = sdf.format(Date(startTime))
        val endStr = sdf.format(Date(endTime))
        // An empty order id becomes "unknown", so the name always has three non-empty parts before
        // ".m4a".
        val safeOrderId = vendorOrderId.ifEmpty { "unknown" }
        return "${startStr}_${endStr}_${safeOrderId}.m4a"
    }

    /**
     * 获取音频文件时长（毫秒）
     *
     * @param file 音频文件
     * @return 时长（毫秒），0 表示无法获取
     */
    private fun getAudioDurationMs(file: File): Long {
        // Kept outside the try so the finally block can release it on every path, including the
        // early return below.
        var retriever: android.media.MediaMetadataRetriever? = null
        return try {
            retriever = android.media.MediaMetadataRetriever()
            try {
                // A file the retriever cannot open returns 0 here; the finally block still
                // releases the retriever.
                retriever.setDataSource(file.absolutePath)
            } catch (e: Exception) {
                LogUtil.e("setDataSource 失败: ${e.message}")
                return 0L
            }
            val durationStr = retriever.extractMetadata(
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            // Missing or non-numeric metadata also yields 0, which callers treat as unreadable.
            val durationMs = durationStr?.toLongOrNull() ?: 0L
            LogUtil.i("音频文件时长: ${file.name} = ${durationMs}ms")
            durationMs
        } catch (e: Exception) {
            LogUtil.e("获取音频时长失败: ${file.name}, ${e.message}")
            0L
        } finally {
            // 始终释放 retriever，避免底层 native 资源泄漏
            retriever?.let {
                try { it.release() } catch (e: Exception) { LogUtil.e("释放 retriever 失败: ${e.message}") }
            }
        }
    }

    /**
     * 根据文件名后缀推测 Content-Type
     */
    private fun getContentType(filename: String): String {
        // The extension is lowercased, so "X.MP3" maps to audio/mpeg; a name without a dot gets
        // the generic binary type.
        val extension = filename.substringAfterLast('.', "").lowercase(Locale.getDefault())
        return when (extension) {
            "m4a" -> "audio/mp4"
            "mp3" -> "audio/mpeg"
            "aac" -> "audio/aac"
            "mp4" -> "audio/mp4"
            else -> "application/octet-stream"
        }
    }

    /**
     * 检查录音文件是否正在录制中
     */
    private fun isRecordingInProgress(rec: RecordingEntity, file: File): Boolean {
        // Any one condition below is enough to count the file as still recording; any exception
        // counts as not recording.
        try {
            val isServiceRunning = AudioRecordService.isServiceRunning
            val currentPath = AudioRecordService.currentRecordingPath

            if (!currentPath.isNullOrBlank()) {
                if (currentPath == rec.filePath) return true
                // The empty-string default means a name without an underscore gives a blank key,
                // which never matches.
                val currentBusinessKey = File(currentPath).name.substringBefore("_", "")
                val recBusinessKey = rec.fileName.substringBefore("_", "")
                if (currentBusinessKey.isNotBlank() && currentBusinessKey == recBusinessKey) return true
            }

            // 文件最近被修改过，可能仍在写入
            val now = System.currentTimeMillis()
            // A file modified 15 seconds ago or less is treated as possibly still being written.
            val recentlyModified = now - file.lastModified() <= 15000L
            if (recentlyModified) return true

            // 录音开始时间较近，也视为可能仍在录制
            val recentlyStarted = now - rec.startTime <= 60000L
            // Example: a record whose start time is 40 seconds old is skipped; at 61 seconds this
            // check no longer applies.
            if (recentlyStarted) return true

            return false
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * 清理完全为空的录音文件夹。
     */
    internal fun deleteEmptyRecordingDirs() {
        // Only direct subfolders of the external "recordings" folder are checked; a null folder or
        // listing skips the work.
        try {
            appContext.getExternalFilesDir("recordings")?.listFiles()?.forEach { recordingDir ->
                if (!recordingDir.isDirectory) {
                    return@forEach
                }

                // A null listing (unreadable folder) is not 0, so such a folder is left alone.
                val contentCount = recordingDir.listFiles()?.size
                if (contentCount == 0) {
                    recordingDir.delete()
                    LogUtil.i("删除空文件夹: ${recordingDir.name}")
                }
            }
        } catch (e: Exception) {
            LogUtil.e("清理空文件夹异常: ${e.message}")
        }
    }

    /**
     * 释放资源
     * 取消在途任务、移除网络监听并重置状态
     */
    fun destroy() {
        // Jobs are cancelled before the listener is removed, so no in-flight work starts new
        // uploads after this point.
        LogUtil.i("RecordingUploadManager 开始销毁（注销清理）...")
        uploadJob?.cancel(); uploadJob = null
        pollingJob?.cancel(); pollingJob = null
        // 移除网络监听，避免模式切换时旧监听器继续触发
        networkMonitor.removeListener(this)
        // NonCancellable lets the monitor teardown finish even when the old scope is cancelled a
        // second later; initialize joins this job before registering again.
        monitorDestroyJob = scope.launch(kotlinx.coroutines.NonCancellable) {
            networkMonitor.destroy()
        }
        // 重置上传状态标志，确保下次可以重新启动上传任务
        uploading.set(false)
        rerunRequested.set(false)
        // The old scope is cancelled only after a one-second delay. A fresh scope is built right
        // away, so later calls are not affected by that cancel.
        val oldJob = supervisorJob
        // The old scope gets a one-second grace period, and its cancel is launched on that scope
        // itself.
        scope.launch { delay(1000); oldJob.cancel() }
        // Fresh references are installed right away, so a call made after destroy finds an active
        // scope and need not rebuild it.
        supervisorJob = SupervisorJob()
        scope = CoroutineScope(Dispatchers.IO + supervisorJob)
        LogUtil.i("RecordingUploadManager 已注销销毁")
    }
}
