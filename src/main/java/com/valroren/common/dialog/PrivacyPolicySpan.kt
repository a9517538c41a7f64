/*
 * Clickable span that opens the privacy page in an H5 screen over the agree builder's activity;
 * each tap gets a newly timestamped URL.
 */
package com.valroren.common.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.valroren.common.constant.privacyPolicyUrl
import com.valroren.common.provider.MainServiceProvider

class PrivacyPolicySpan constructor(val builder: AgreeDialog.Builder) : ClickableSpan() {

    override fun onClick(widget: View) {
        MainServiceProvider.toH5(
            builder.activity,
            privacyPolicyUrl(),
            "隐私政策"
        )
    }

    /**
     * Leaves the paint unchanged, so the span gets no link color or underline.
     */
    override fun updateDrawState(ds: TextPaint) {}
}
