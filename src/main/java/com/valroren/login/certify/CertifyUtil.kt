/*
 * Turns a picked image Uri into a smaller JPEG file in the app cache for upload. It decodes the
 * stream, halves both dimensions, then lowers the JPEG quality in steps until the bytes fit under
 * 1 MiB, and writes them to a file named by the current time. Any failure to open, decode or write
 * returns null, and the caller treats null as an upload error.
 */
package com.valroren.login.certify

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.helper.SumAppHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CertifyUtil {
    companion object {
        // 压缩并生成文件
        fun compressImage(activity: BaseMvvmActivity<*, *>, imageUri: Uri?): File? {
            if (imageUri == null)
                return null
            val inputStream = try {
                activity.contentResolver.openInputStream(imageUri)
            } catch (e: Exception) {
                Log.e("test", "compressImg $e")
                return null
            }
            // decodeStream yields null for data it cannot decode, such as a non-image file, and
            // the function then returns null.
            var originalBitmap = BitmapFactory.decodeStream(inputStream) ?: return null

            val matrix = Matrix()
            val scaleX = 0.5f
            val scaleY = 0.5f
            matrix.postScale(scaleX, scaleY)

            // With the 0.5 scale, a 4000x3000 photo becomes 2000x1500; the last argument turns on
            // filtering for smoother downscaling.
            originalBitmap = Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalBitmap.width,
                originalBitmap.height,
                matrix,
                true
            )
            Log.e("test", "scaleBitmap ${originalBitmap.byteCount}")

            try {
                val baos = ByteArrayOutputStream()
                var options: Int = 90
                //循环判断如果压缩后图片是否大于1M，大于继续压缩
                // 设置压缩质量（0~100，数字越小质量越低）
                while (options >= 0) {
                    // reset clears the last attempt so the buffer holds only the bytes of the
                    // current quality.
                    baos.reset()
                    originalBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
                    // Integer division means 1,048,575 bytes gives 1023 and passes, while
                    // 1,048,576 bytes gives 1024 and goes on to a lower quality.
                    if ((baos.toByteArray().size / 1024) < 1024) {
                        break
                    }
                    options -= 10
                }

                Log.e("test", "baos.toByteArray() ${baos.toByteArray().size}")

                val targetFile = File(
                    SumAppHelper.getApp().cacheDir,
                    System.currentTimeMillis().toString() + ".jpg"
                )
                // 将Bitmap转换为File
                FileOutputStream(targetFile).use {
                    it.write(baos.toByteArray())
                }
                return targetFile
            } catch (e: Exception) {
                Log.e("test", "compressImg $e")
                return null
            }

        }
    }
}
