/*
 * Copies an image file into the device's shared image collection so galleries can show it. From
 * Android 10 it inserts a MediaStore row under DCIM and streams the file's bytes into it. Earlier
 * versions register the file at its current path and ask the media scanner to index it. Errors are
 * logged or printed and then swallowed, and nothing is returned, so callers cannot tell whether
 * the save worked.
 */
package com.valroren.main.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.net.URLConnection

/**
 * 保存图片到相册的工具类
 */
object ImageUtil {
	fun saveImageToGallery(file: File) {

		val bitName = file.name
		LogUtil.d(10,"bitName===$bitName | file.getAbsolutePath:${file.absolutePath} | path== ${file.path}","ImageUtil")
		//保存图片到相册
		try {
			//android 版本大于等于 Android 10
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				//1、获取ContentResolve对象，它是ContentProvider的管理者
				// uri: 充当访问ContentProvider中的数据的“地址”，由两个部分组成：authority和path，authority是授权信息，用于唯一标识ContentProvider，外部应用需要通过authority来找到它。path可以用来表示我们要操作的数据
				val contentType = URLConnection.getFileNameMap().getContentTypeFor(file.name)
				val fileName = file.name
				val contentValues = ContentValues()
				contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
				// The MIME type comes from the file name's extension.
				contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, contentType)
				//适配Android10分区存储最新处理，
				contentValues.put(
					MediaStore.Images.ImageColumns.RELATIVE_PATH,
					Environment.DIRECTORY_DCIM
				)
				val context: Context = SumAppHelper.getApp().applicationContext
				val contentResolver = context.contentResolver
				val uriFile = contentResolver.insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues
				)
				if (uriFile == null) {
					// 保存失败...
					LogUtil.d(10,"图片保存失败","ImageUtil")
				} else {
					val fos: OutputStream?
					try {
						// 写入数据
						fos = contentResolver.openOutputStream(uriFile)
						val fis = FileInputStream(file)
						try {
							// 循环读取
							val buffer = ByteArray(1024)
							var len: Int
							// The also block assigns len before the comparison, so a 2500-byte
							// file is written as 1024, 1024 and 452 bytes before read returns -1.
							while (-1 != fis.read(buffer).also { len = it }) {
								// 写入到系统相册
								fos?.write(buffer, 0, len)
							}
							// 关闭流
							fis.close()
							fos?.flush()
							fos?.close()
						} catch (e: IOException) {
							e.printStackTrace()
						}
						fis.close()
						fos?.close()
						// This path is built only for the log message and mirrors the DCIM
						// relative path.
						val picture =
							Environment.getExternalStorageDirectory().absolutePath + "/" + Environment.DIRECTORY_DCIM + "/" + fileName
						// 获取SD卡的主目录路径
						LogUtil.d(10, "图片保存成功:${picture}", "ImageUtil")
					} catch (e: IOException) {
						LogUtil.d(10,"图片保存失败","ImageUtil")
						e.printStackTrace()
					}
				}
			} else {
				// 别忘了同步通知系统去扫描这个文件
				val contentValues2 = ContentValues()
				// Before Android 10 the row points at the existing file rather than copying it,
				// and the type is always image/jpeg.
				contentValues2.put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
				contentValues2.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
				val context: Context = SumAppHelper.getApp()
				val contentResolver = context.applicationContext.contentResolver
				val uri = contentResolver.insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2
				)
				context.applicationContext.sendBroadcast(
					Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
						Uri.parse("file://" + file.absolutePath)
					)
				)

				file.absolutePath
			}
		} catch (e: Exception) {
			// Any other exception, such as one thrown by insert, ends here and is only printed.
			e.printStackTrace()
		}

	}
}
