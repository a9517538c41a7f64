/*
 * Starts getting a picture for the transport certificate through a launcher held by the activity,
 * either the album picker or the camera.
 */
package com.valroren.login.certify

import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import com.valroren.framework.log.LogUtil

// action 0 picks an image from the album, any other value opens the camera.
class PhotoLaunchAction(private val activity:CertifyTransportOnlineActivity,private val action: Int):()->Unit {
    override fun invoke() {
        when(action){
            0->{
                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                // If albumLauncher is null, nothing is launched.
                activity.albumLauncher?.launch(intent)
            }
            else->{
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // An empty MediaStore entry is inserted to get a content URI for the camera to
                // write into. It is kept in activity.photoUri because the code 0 result handler
                // takes the image from that field, not from the returned intent.
                val photoUriValues = ContentValues()
                activity.photoUri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoUriValues)
                LogUtil.d(msg = "photoUri:" + activity.photoUri?.authority + ",photoUri:" + activity.photoUri?.path)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
                activity.cameraLauncher?.launch(intent)
            }
        }
    }
}
