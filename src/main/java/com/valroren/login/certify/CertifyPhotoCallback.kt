/*
 * Serves as both the activity-result handler for the camera and gallery launchers and the
 * permission callback for the photo flow. On permission grant it opens ChoosePhotoDialog, wiring
 * the gallery to PhotoChooserAction code 0 and the camera to code 1. When a photo returns it sets
 * activity.pendingUploadUri and calls uploadDriverPhoto.
 */
package com.valroren.login.certify

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.hjq.permissions.OnPermissionCallback
import com.valroren.common.R
import com.valroren.common.dialog.ChoosePhotoDialog
import com.valroren.framework.toast.TipsToast

class CertifyPhotoCallback(
    private val activity: CertifyDriverActivity,
    private val defaultValue: Int
) : ActivityResultCallback<ActivityResult>,
    OnPermissionCallback {
    override fun onActivityResult(result: ActivityResult) {
        when (defaultValue) {
            0 -> {
                // Results other than RESULT_OK, such as a cancelled capture, leave the activity
                // unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    //拍摄返回
                    activity.pendingUploadUri = activity.driverPhotoUri
                    activity.uploadDriverPhoto()
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    //相册返回
                    activity.pendingUploadUri = result.data?.data
                    activity.uploadDriverPhoto()
                }
            }
        }
    }

    override fun b(permissions: ArrayList<String>, allGranted: Boolean) {
        if (allGranted) { //点击权限成功之后
            val builder = ChoosePhotoDialog.Builder(activity)
            builder.onPickPhoto = PhotoChooserAction(activity, 0)
            builder.onTakePhoto = PhotoChooserAction(activity, 1)
            builder.show()
        } else {
            // Shown only when not every requested permission was granted.
            TipsToast.showTips(R.string.default_agree_permission)
        }
    }

}
