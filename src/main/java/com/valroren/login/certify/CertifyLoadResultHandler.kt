/*
 * Handles the end of a picture upload for three certify screens, with kind choosing which screen
 * owner is and which fields receive the result. Each branch hides the loading indicator and shows
 * the returned message before checking success, so a failed upload still clears the loading state.
 * On success it stores the object value from ossInfo and the local file's absolute path, then asks
 * the screen to recompute its submit or update state.
 */
package com.valroren.login.certify

import com.valroren.common.model.OssInfo
import com.valroren.framework.toast.TipsToast

import java.io.File

import kotlin.jvm.functions.Function3

class CertifyLoadResultHandler(
    val owner: Any,
    val kind: Int,
    val ossInfo: Any,
    val file: Any,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            1 -> {
                // The progress argument is read but does not affect what the branch does.
                val success = p1 as Boolean
                val progress = p2 as Int
                val message = p3 as String
                val activity = owner as CertifyDrivingActivity
                val oss = ossInfo as OssInfo
                activity.dismissLoading()
                TipsToast.showTips(message)
                if (success) {
                    val picFile = file as File
                    // currentPicType chooses the slot: 1 stores the driving permit, 2 the
                    // person-with-car photo, and any other value stores nothing while the submit
                    // state is still recomputed.
                    if (activity.currentPicType == 1) {
                        activity.drivingPermitPic = oss.`object`
                        activity.drivingPermitPicPath = picFile.absolutePath
                    } else if (activity.currentPicType == 2) {
                        activity.personWithCarPic = oss.`object`
                        activity.personWithCarPicPath = picFile.absolutePath
                    }
                    activity.updateSubmitState()
                }
                kotlin.Unit
            }

            2 -> {
                val success = p1 as Boolean
                val progress = p2 as Int
                val message = p3 as String
                val activity = owner as CertifyTransportOnlineActivity
                val oss = ossInfo as OssInfo
                activity.dismissLoading()
                TipsToast.showTips(message)
                if (success) {
                    val picFile = file as File
                    activity.transportCertPic = oss.`object`
                    activity.transportCertPicPath = picFile.absolutePath
                    activity.updateSubmitState()
                }
                kotlin.Unit
            }

            else -> {
                val success = p1 as Boolean
                val progress = p2 as Int
                val message = p3 as String
                val activity = owner as CertifyDriverOnLineActivity
                val oss = ossInfo as OssInfo
                activity.dismissLoading()
                TipsToast.showTips(message)
                if (success) {
                    val picFile = file as File
                    activity.driverCertPicUrl = oss.`object`
                    activity.driverCertPicPath = picFile.absolutePath
                    activity.refreshUpdateButton()
                }
                kotlin.Unit
            }

        }
    }
}
