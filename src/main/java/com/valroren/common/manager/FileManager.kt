/*
 * Helpers that find the picture directory, measure and empty folders, and turn byte counts into
 * readable sizes.
 */
package com.valroren.common.manager

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.Locale

/**
 * 图片目录、缓存大小与清理
 */
object FileManager {

    const val JPG_EXTENSION = ".jpg"

    fun getImageDirectory(context: Context): File {
        // If getExternalFilesDir returns null, pictures go to an images folder under internal
        // storage instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "images")
        // The result of mkdirs is not checked, so the directory returned may still not exist.
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    fun getFolderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L else file.length()

    fun clearDirectory(path: String) {
        // Deletes everything inside the folder but keeps the folder itself. A path that does not
        // exist does nothing.
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    fun formatFileSize(size: Long): String {
        // Example: 1536 bytes is 1.5 KB, giving "1.50KB"; 512 bytes is under 1 KB, giving "0KB";
        // 5242880 bytes is 5120 KB, giving "5.00MB".
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0KB"
            kb < 1024 -> String.format(Locale.getDefault(), "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.getDefault(), "%.2fMB", kb / 1024)
            else -> String.format(Locale.getDefault(), "%.2fGB", kb / 1024 / 1024)
        }
    }
}
