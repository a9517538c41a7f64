/*
 * Uploads a recording in three steps under one 25-second limit: get OSS signing info for the
 * upload name, send the file to OSS, then report the recording with the returned object key and
 * id. It returns true once the first two steps succeed, false on timeout or any other exception,
 * and rethrows cancellation.
 */
package com.valroren.main.recording

import com.valroren.framework.log.LogUtil
import com.valroren.main.recording.database.RecordingEntity
import java.io.File
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 上传文件到服务器（获取OSS签名 -> 上传到OSS -> 上报录音信息)
 */
internal suspend fun RecordingUploadManager.uploadToServer(
    file: File,
    fileName: String,
    recording: RecordingEntity
): Boolean {
    return try {
        LogUtil.i("开始上传录音文件: ${file.name}, 上传文件名: $fileName, 文件大小: ${file.length() / 1024}KB")
        // The block yields null only when it runs past 25000 ms; an explicit false from a failed
        // step is not treated as a timeout.
        val result = withTimeoutOrNull(25000L) {
            // 1. 获取OSS签名信息
            LogUtil.i("步骤1: 获取OSS签名信息...")
            val ossInfo = getOssSignInfo(fileName) ?: return@withTimeoutOrNull false

            // 2. 上传文件到OSS
            LogUtil.i("步骤2: 上传文件到OSS...")
            val oss = uploadFileToOss(file, ossInfo)
            if (!oss) {
                LogUtil.e("步骤2失败: OSS上传失败")
                return@withTimeoutOrNull false
            }

            // 3. 上报录音信息到服务器
            LogUtil.i("步骤3: 上报录音信息到服务器...")
            val report = reportRecordingToServer(recording, ossInfo.`object`, ossInfo.id)
            // A failed report is only logged, so the block still returns true because the file
            // already sits in OSS.
            if (!report) {
                LogUtil.e("步骤3失败: 上报录音信息失败，但文件已上传到OSS")
            }

            LogUtil.i("录音上传流程完成, OSS地址: ${ossInfo.`object`}")
            true
        }
        if (result == null) {
            LogUtil.e("上传流程超时（25秒）: ${file.name}")
            return false
        }
        result
    } catch (e: kotlinx.coroutines.CancellationException) {
        LogUtil.i("上传到服务器任务被取消: ${file.name}")
        throw e // 重新抛出取消异常，保持协程取消语义
    } catch (e: Exception) {
        LogUtil.e("上传到服务器异常: ${e.message}")
        e.printStackTrace()
        false
    }
}
