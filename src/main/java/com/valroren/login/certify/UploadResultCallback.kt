/*
 * Receives the outcome of an image upload as a success flag, an int and a message. Code 1 serves
 * CertifyIDActivity and any other code serves CertifyDriverActivity, with activity and ossData
 * cast to match. Either way, loading is dismissed and the message is shown. On success the
 * uploaded object key is stored and the submit state is refreshed.
 */
package com.valroren.login.certify

import com.valroren.common.model.OssInfo
import com.valroren.framework.toast.TipsToast

/**
 * 上传文件后或失败后的接口实现
 */
class UploadResultCallback(
    private val defaultValue: Int,
    private val activity: Any,
    private val ossData: Any
) : (Boolean, Int, String) -> Unit {
    override fun invoke(p1: Boolean, p2: Int, p3: String) {
        when (defaultValue) {
            1 -> {
                activity as CertifyIDActivity
                ossData as OssInfo
                // Loading is dismissed and the message shown whether or not the upload succeeded.
                activity.dismissLoading()
                TipsToast.showMessage(p3) //上传图片返回信息
                if (p1) {
                    // pickTarget selects which ID image receives the key: 1 front, 2 back, 3
                    // person. Any other value stores nothing but still refreshes the submit state.
                    if (activity.pickTarget == 1) {
                        activity.frontImageUrl = ossData.`object`
                    }
                    if (activity.pickTarget == 2) {
                        activity.backImageUrl = ossData.`object`
                    }
                    if (activity.pickTarget == 3) {
                        activity.personImageUrl = ossData.`object`
                    }
                    activity.updateSubmitState()
                }
            }
            else -> {
                activity as CertifyDriverActivity
                ossData as OssInfo
                activity.dismissLoading()
                TipsToast.showMessage(p3) //上传图片返回信息
                if (p1) {  //上传图片成功
                    // This is the URL that branch 5 of CertifyDriverClickHandler requires before
                    // it saves.
                    activity.driverPicUrl = ossData.`object`
                    activity.updateSubmitState()
                }
            }
        }
    }

}
