/*
 * Launches the two ways of getting a certificate photo for the online driver screen, chosen by
 * kind. Kind 1 inserts an empty MediaStore image entry, keeps its Uri on the activity and asks the
 * camera to write there, while any other kind opens the gallery picker filtered to images.
 */
package com.valroren.login.certify

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore

import com.valroren.framework.log.LogUtil


class CertifyPhotoPickerHandler(val activity: CertifyDriverOnLineActivity, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any {
        return when (kind) {
            1 -> {
                val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                val contentValues = ContentValues()
                // The Uri must be stored on the activity because the result callback reads
                // captureUri after the camera returns; insert may give null, which the safe calls
                // below tolerate.
                activity.captureUri =
                    activity.contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )
                LogUtil.d(
                    14,
                    "photoUri:${activity.captureUri?.authority},photoUri:${activity.captureUri?.path}",
                    null
                )
                // 启动相机应用程序来拍照
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.captureUri)
                // Both launchers are nullable, so if the matching one is null the click does
                // nothing.
                activity.cropImageLauncher?.launch(captureIntent)
                kotlin.Unit
            }

            else -> {
                val pickOrCaptureActivity =
                    Intent(Intent.ACTION_PICK, null).apply {
                        setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*"
                        )
                    }
                activity.pickImageLauncher?.launch(pickOrCaptureActivity)
                kotlin.Unit
            }
        }
    }
}
