/*
 * A clickable text span whose drawing step sets the text paint color to 0 and turns underlining
 * off.
 */
package com.valroren.framework.ext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickSpan : ClickableSpan() {
    @Override
    override fun onClick(widget: View) {
        throw NullPointerException()
    }
    @Override
    override fun updateDrawState(ds: TextPaint) {
        ds.color = 0
        ds.isUnderlineText = false
    }
}
