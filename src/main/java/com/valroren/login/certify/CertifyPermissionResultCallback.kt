/*
 * Receives both activity results and permission results for the online driver certificate screen.
 * For activity results, kind 1 takes the picked image Uri from the returned Intent, while any
 * other kind reuses the capture Uri stored on the activity; both then start the certificate
 * upload. The permission handler opens the photo source dialog with pick and take handlers.
 */
package com.valroren.login.certify

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.hjq.permissions.OnPermissionCallback
import com.valroren.common.R
import com.valroren.common.dialog.ChoosePhotoDialog
import com.valroren.framework.toast.TipsToast

import java.util.ArrayList

// 权限请求结果回调
class CertifyPermissionResultCallback(val activity: CertifyDriverOnLineActivity, val kind: Int) :
    ActivityResultCallback<ActivityResult>, OnPermissionCallback {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // 从 Intent 中获取所选图片的 Uri
                    activity.pickedImageUri = data?.data
                    activity.uploadDriverCertPic()
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The Uri set on the activity before the camera was launched is used instead
                    // of anything in the result Intent.
                    activity.pickedImageUri = activity.captureUri
                    activity.uploadDriverCertPic()
                }

            }
        }
    }

    override fun b(permissions: ArrayList<String>, all: Boolean) {
        // When the flag is set, the dialog wires kind 0 to picking from the gallery and kind 1 to
        // the camera; otherwise a tip asks the user to grant the permissions.
        if (all) {
            // 如果所有的权限都授予了
            ChoosePhotoDialog.Builder(activity).apply {
                onPickPhoto =
                    CertifyPhotoPickerHandler(this@CertifyPermissionResultCallback.activity, 0)
                onTakePhoto =
                    CertifyPhotoPickerHandler(this@CertifyPermissionResultCallback.activity, 1)
            }.show()
        } else {
            // 部分权限未正常授予
            TipsToast.showTipsRes(R.string.default_agree_permission)
        }
    }
}
