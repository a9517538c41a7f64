/*
 * Clickable span that opens a fixed user-agreement URL in an H5 screen over the agree builder's
 * activity, without the timestamp the privacy link adds.
 */
package com.valroren.common.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.valroren.common.provider.MainServiceProvider

class UserAgreementSpan constructor(val builder: AgreeDialog.Builder) : ClickableSpan() {

    override fun onClick(widget: View) {
        MainServiceProvider.toH5(builder.activity, "https://www.ridehail.example/bt/driverUserAgree.html", "用户协议")
    }

    override fun updateDrawState(ds: TextPaint) {}
}
