/*
 * Handles CarNumberDialog by kind: 0 casts its argument to String, hands it to the optional
 * confirm callback and dismisses, and any other kind casts the argument to View and only
 * dismisses; an argument of another type throws on the cast.
 */
package app.dialog.callbacks

import android.view.View
import com.valroren.common.dialog.CarNumberDialog

internal class CarNumberClickHandler(
    private val builder: CarNumberDialog.Builder,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val s = o as String
                builder.onConfirm?.invoke(s)
                builder.dismiss()
            }

            else -> {
                val view = o as View
                builder.dismiss()
            }
        }
    }
}
