/*
 * Runs a click callback only when more than intervalMillis have passed since the last accepted
 * click, storing that time in the view's own tag.
 */
package com.valroren.framework.ext

import android.os.SystemClock
import android.view.View
import com.valroren.framework.R

class DebouncedClickListener(
    private val intervalMillis: Long,
    val block: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = SystemClock.uptimeMillis()
        // A view with no stored time counts from 0; e.g. interval 200 and last accept at 1000:
        // 1150 is dropped, 1201 runs.
        if (now - (v.getTag(R.id.click_time_stamp) as? Long ?: 0L) > intervalMillis) {
            v.setTag(R.id.click_time_stamp, now)
            block(v)
        }
    }
}
