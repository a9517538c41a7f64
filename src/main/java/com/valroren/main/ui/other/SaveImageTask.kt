/*
 * Saves what ImagePreviewActivity's preview view shows as a JPEG file and reports the outcome with
 * a toast. execute runs on the calling thread: it draws the view into a bitmap of the same size
 * and prepares a file named by the current time in FileManager's image directory. It then writes
 * the bitmap there and hands the file to ImageUtil.saveImageToGallery. The view must already be
 * laid out, because a zero width or height ends the task at once with the failure toast.
 */
package com.valroren.main.ui.other

import android.graphics.Bitmap
import android.graphics.Canvas

import com.valroren.common.R
import com.valroren.common.manager.FileManager
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.getStringRes
import com.valroren.main.utils.ImageUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class SaveImageTask(private val activity: ImagePreviewActivity) {

    /**
     * 执行保存任务
     */
    fun execute() {
        val view = activity.mBinding.ivPreview
        // Before layout both sizes are zero, and createBitmap rejects zero sizes, so the task
        // stops here.
        if (view.width == 0 || view.height == 0) {
            TipsToast.instance.show(R.string.default_save_fail.getStringRes())
            return
        }
        // 使用视图的宽高来创建 Bitmap
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The saved image is the view's drawn contents at the view's size, not the source image.
        view.draw(canvas)

        val fileEx = FileManager.JPG_EXTENSION
        val imageDirectory = FileManager.getImageDirectory(activity)
        // The file name is the clock in milliseconds followed by the extension; a clock of 123456
        // gives "123456" plus JPG_EXTENSION.
        val imageFileName = System.currentTimeMillis().toString() + fileEx
        val imageFile = File(imageDirectory, imageFileName)

        var isSave = false
        val format = Bitmap.CompressFormat.JPEG
        // JPEG quality on the 0 to 100 scale.
        val quality = 90

        if (bitmap.width != 0 && bitmap.height != 0) {
            // An existing path is usable only if it is a regular file. Otherwise the parent must
            // already be a directory or be created, and then the file is created. Any failure
            // gives false, so nothing is written and the failure toast follows.
            val isFileReady = if (imageFile.exists()) {
                imageFile.isFile
            } else {
                val parentFile = imageFile.parentFile
                val isParentDirectoryCreated =
                    parentFile != null && (if (parentFile.exists()) {
                        parentFile.isDirectory
                    } else {
                        parentFile.mkdirs()
                    })
                if (isParentDirectoryCreated) {
                    try {
                        imageFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    }
                } else {
                    false
                }
            }

            if (isFileReady) {
                println("${bitmap.width}, ${bitmap.height}")

                // 通过 BufferedOutputStream 保存图片
                var outputStream: OutputStream? = null
                try {
                    outputStream = BufferedOutputStream(FileOutputStream(imageFile))
                    // isSave, which picks the toast, comes only from this write; compress returns
                    // false when the bitmap cannot be encoded.
                    isSave = bitmap.compress(format, quality, outputStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        // The close runs in finally so the file handle is released even when
                        // compress throws.
                        outputStream?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // 通过 FileOutputStream 保存图片
                try {
                    // The second write replaces the file contents; the gallery step runs only when
                    // this compress succeeds, and its result does not change isSave.
                    val stream = FileOutputStream(imageFile)
                    val success = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                    if (success) {
                        stream.flush()
                        stream.close()
                        ImageUtil.saveImageToGallery(imageFile)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    LogUtil.d("FileNotFoundException", "ImageUtil")
                } catch (e: IOException) {
                    e.printStackTrace()
                    LogUtil.d("IOException", "ImageUtil")
                }

                // The bitmap is not used after both writes, so its pixel memory is freed here.
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
        // Success is shown only when the first compress returned true; every early exit leaves
        // isSave false.
        val resId = when (isSave) {
            true -> R.string.default_save_success
            false -> R.string.default_save_fail
        }
        TipsToast.instance.show(resId.getStringRes())
    }
}
