/*
 * Writes a JSON track payload to a cache file, asks the view model for an upload signature, and
 * sends the file to the signed URL. It then reports the last known location, the order id and the
 * uploaded object key to the caller.
 */
package com.valroren.main.ui.order

import com.valroren.common.model.OssInfo
import com.valroren.common.model.SceneEnum
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.main.utils.LocationUtil
import com.valroren.network.upload.SignUrlUpload
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal fun OrderDetailActivity.commonTrackUploadFile(
    sceneEnum: SceneEnum,
    json: String,
    routeRevision: Long,
    onUploadSuccess: (latitude: Double?, longitude: Double?, id: String, pic_url: String, type: Int) -> Unit,
    intType: Int
) {
    // The file name is the current time in milliseconds, so a second call in the same millisecond
    // overwrites the earlier file.
    try {
        val filePath =
            File(SumAppHelper.getApp().cacheDir, System.currentTimeMillis().toString() + ".json")
        FileOutputStream(filePath).use { os ->
            os.write(json.toByteArray())
        }

        // A null signature, a finished activity, or a changed routePlanState.revision drops the
        // upload. This keeps results from an older route plan from being reported.
        mViewModel.signUploadSign(sceneEnum.code, "json").observe(this) { signData: OssInfo? ->
            if (!isActive() ||routePlanState.revision != routeRevision || signData == null) {
                return@observe
            }

            SignUrlUpload().uploadFile(
                signData.sign_url,
                filePath.absolutePath,
                signData.option?.`Content-Type` ?: ""
            ) { isSucc, loadResult, info ->
                if (isSucc) {
                    // The revision is checked again because the route plan may change while the
                    // upload runs.
                    if (!isActive() ||routePlanState.revision != routeRevision) {
                        return@uploadFile
                    }
                    // Errors from the callback are logged here so they do not escape into the
                    // uploader's callback.
                    try {
                        onUploadSuccess(
                            LocationUtil.getInstance().lastLocation?.latitude,
                            LocationUtil.getInstance().lastLocation?.longitude,
                            orderId,
                            signData.`object`,
                            intType
                        )
                    } catch (e: Exception) {
                        LogUtil.logError(0, "ExceptionOrderDetailActivity commonTrackUploadFile: ${e.message}", null, e)

                    }
                }
            }
        }
    } catch (e: IOException) {
        // Only a failure to write the file lands here, and then no signature is requested.
        LogUtil.logError(0, "FileWriteError writing JSON to file: ${e.message}", null, e)

    }
}
