/*
 * Click handler that opens one of three licence pages in the in-app H5 view, chosen by the type
 * given at construction.
 */
package com.valroren.user.setting

import android.view.View

import com.valroren.common.provider.MainServiceProvider

class CertificateLinkListener(private val activity: CertificateActivity, private val type: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Only 0 and 1 are matched; any other value, negatives included, falls through to the
        // permit page.
        when (type) {
            0 -> MainServiceProvider.toH5(
                activity,
                "https://www.app.example/bt/license/beian.html",
                "备案信息"
            )

            1 -> MainServiceProvider.toH5(
                activity,
                "https://www.app.example/bt/license/yyzz.html",
                "营业执照"
            )

            else -> MainServiceProvider.toH5(
                activity,
                "https://www.app.example/bt/license/xkz.html",
                "网约车经商许可证"
            )
        }
    }
}
