/*
 * Uploads a local file with an HTTP PUT to a pre-signed URL. Both public entry points run the same
 * blocking helper on the IO dispatcher. One launches it in a new scope and passes the result to a
 * callback on the main thread; the other suspends and returns it. The helper catches every
 * exception and turns each outcome into an UploadResult.
 */
package com.valroren.network.upload

import android.util.Log
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *    通过签名URL以PUT方式上传文件
 */
class SignUrlUpload {

    companion object

    /**
     * code holds the HTTP status, or -1 when an exception was caught.
     */
    data class UploadResult(
        val success: Boolean,
        val code: Int,
        val message: String
    )

    //================内部函数：实际执行上传==========================！
    private fun uploadToSignedUrl(
        signedUrl: String,
        filePath: String,
        contentType: String
    ): UploadResult {

        return try {
            val url = URL(signedUrl)
            val conn = url.openConnection() as HttpURLConnection
            conn.requestMethod = "PUT"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", contentType)
            conn.connectTimeout = 10000
            conn.readTimeout = 10000

            // Streams the file in 1 KB chunks, and use closes both streams before the status is
            // read.
            FileInputStream(filePath).use { input ->
                conn.outputStream.use { out ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (input.read(buffer).also { len = it } != -1) {
                        out.write(buffer, 0, len)
                    }
                    out.flush()
                }
            }
            // Reading responseCode completes the request; only 200 is a success, so any other
            // status, 204 included, returns false.
            val code = conn.responseCode
            Log.d("SignUrlUpload", "上传返回状态码: $code")
            if (code == 200) {
                UploadResult(true, code, "上传成功")
            } else {
                UploadResult(false, code, "上传失败")
            }

        } catch (e: Exception) {
            Log.e("SignUrlUpload", "上传失败异常", e)
            UploadResult(false, -1, "上传异常: ${e.message}")
        }
    }

    //========   在主线程回调结果======================================================
    fun uploadFile(
        signedUrl: String,
        filePath: String,
        contentType: String,
        onResult: (Boolean, Int, String) -> Unit
    ) {
        // The scope is not tied to any lifecycle, so the upload and callback still run after the
        // caller is gone.
        CoroutineScope(Dispatchers.IO).launch {
            val result = uploadToSignedUrl(signedUrl, filePath, contentType)
            withContext(Dispatchers.Main) {
                onResult(result.success, result.code, result.message)
            }
        }
    }

    //=================  协程挂起接口取值================================！
    suspend fun uploadFileAwait(
        signedUrl: String,
        filePath: String,
        contentType: String
    ): UploadResult = withContext(Dispatchers.IO) {
        val result = uploadToSignedUrl(signedUrl, filePath, contentType)
        // The blocking upload does not react to cancellation, so a cancelled caller gets a
        // CancellationException here instead of the result.
        ensureActive() // 返回前检查取消
        result
    }

}
