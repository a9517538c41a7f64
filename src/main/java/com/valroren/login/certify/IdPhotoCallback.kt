/*
 * Drives the ID-photo flow for CertifyIDActivity. Once permissions are granted, it offers the
 * album or the camera through the activity's launchers; on an OK result it stores the image Uri in
 * pendingImageUri and calls uploadImage. Kind 0 reads the picked Uri from the result intent, and
 * any other kind uses tempPhotoUri.
 */
package com.valroren.login.certify

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.hjq.permissions.OnPermissionCallback
import com.valroren.common.R
import com.valroren.common.dialog.ChoosePhotoDialog
import com.valroren.framework.toast.TipsToast

/**
 * 身份证页面的拍照/相册回调：0 相册返回，1 拍照返回，2 权限结果
 */
class IdPhotoCallback(private val activity: CertifyIDActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult>, OnPermissionCallback {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // The camera writes to tempPhotoUri, which onTakePhoto sets before launching, so the
        // camera's result intent is not read.
        activity.pendingImageUri = if (kind == 0) result.data?.data else activity.tempPhotoUri
        activity.uploadImage()
    }

    override fun b(permissions: ArrayList<String>, allGranted: Boolean) {
        // If any permission is denied, the flow stops here with a toast and no dialog is shown.
        if (!allGranted) {
            TipsToast.showTips(R.string.default_agree_permission)
            return
        }
        val builder = ChoosePhotoDialog.Builder(activity)
        builder.onPickPhoto = {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            activity.pickImageLauncher.launch(intent)
        }
        // Inserts an empty MediaStore image row for the camera to write into; this has to happen
        // before launch so that onActivityResult finds the Uri.
        builder.onTakePhoto = {
            activity.tempPhotoUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.tempPhotoUri)
            activity.takePhotoLauncher.launch(intent)
        }
        builder.show()
    }
}
