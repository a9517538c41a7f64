/*
 * Handles an activity result, where the action code picks the source of the image URI. It also
 * handles the permission outcome that opens the photo chooser.
 */
package com.valroren.login.certify

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.hjq.permissions.OnPermissionCallback
import com.valroren.common.R
import com.valroren.common.dialog.ChoosePhotoDialog
import com.valroren.framework.toast.TipsToast

class PhotoPermissionCallback(private val activity:CertifyTransportOnlineActivity,private val action: Int):ActivityResultCallback<ActivityResult>,OnPermissionCallback {
    override fun onActivityResult(result: ActivityResult) {
        when(action){
            0->{
                // Code 0 takes activity.photoUri, which is set before the camera launched, while
                // other codes take the URI from the returned intent. Either way it is stored in
                // selectedImageUri and uploaded, and a cancelled result changes nothing.
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.selectedImageUri = activity.photoUri
                    activity.uploadTransportCert()
                }
            }
            else->{
                if (result.resultCode == Activity.RESULT_OK) {
                    activity.selectedImageUri = result.data?.data
                    activity.uploadTransportCert()
                }
            }
        }
    }

    override fun b(permissions: ArrayList<String>, allGranted: Boolean) {
        // The chooser appears only when every requested permission is granted, with album as code
        // 0 and camera as code 1; otherwise a toast is shown.
        if (allGranted){
            val dialog = ChoosePhotoDialog.Builder(activity)
            dialog.onPickPhoto = PhotoLaunchAction(activity,0)
            dialog.onTakePhoto = PhotoLaunchAction(activity,1)
            dialog.show2()
        }else TipsToast.show(R.string.default_agree_permission)
    }
}
