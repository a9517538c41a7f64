/*
 * On click, sends the popup's listener the sort key chosen by type; any type other than 0 or 1
 * falls back to money.
 */
package app.main.callbacks

import android.view.View

import com.valroren.main.dialog.SortModePopup

class SortModeClickListener(
    @JvmField val popup: SortModePopup,
    @JvmField val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> popup.listener?.applySortMode("time")
            1 -> popup.listener?.applySortMode("distance")
            else -> popup.listener?.applySortMode("money")
        }
    }
}
