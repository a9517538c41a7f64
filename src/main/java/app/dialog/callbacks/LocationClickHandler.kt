/*
 * Handles LocationDialog's buttons: kind 0 runs the optional confirm callback, and any other kind
 * runs the optional cancel callback; both then dismiss the dialog.
 */
package app.dialog.callbacks

import android.view.View
import com.valroren.common.dialog.LocationDialog

internal class LocationClickHandler(
    private val builder: LocationDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.onConfirm?.invoke()
                builder.dismiss()
            }

            else -> {
                builder.onCancel?.invoke()
                builder.dismiss()
            }
        }
    }
}
