/*
 * Launches either a gallery pick (code 0) or a camera capture (any other code) through launchers
 * held by CertifyDriverActivity. Those launchers feed their results to CertifyPhotoCallback. For
 * the camera, the target URI is stored on the activity first so the result handler can find the
 * photo.
 */
package com.valroren.login.certify

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import com.valroren.framework.log.LogUtil

class PhotoChooserAction(
    private val activity: CertifyDriverActivity,
    private val defaultValue: Int
) : Function0<Unit> {
    override fun invoke() = when (defaultValue) {
        0 -> {
            //相册选择
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // The launcher is nullable; when it is null nothing is launched and no message is
            // shown.
            activity.pickDocumentLauncher?.launch(intent)
            // Both branches end in Unit so the expression-bodied invoke matches Function0<Unit>.
            Unit
        }
        else -> {
            //拍照：先在媒体库中创建图片地址作为输出
            val takePhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val values = ContentValues()
            // Inserting empty ContentValues creates a new image entry whose URI becomes the
            // capture output; insert may return null, in which case a null EXTRA_OUTPUT is passed.
            activity.driverPhotoUri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
            LogUtil.d("photoUri:${activity.driverPhotoUri?.authority},photoUri:${activity.driverPhotoUri?.path}")
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, activity.driverPhotoUri)
            activity.pickImageLauncher?.launch(takePhoto)
            Unit
        }
    }
}
