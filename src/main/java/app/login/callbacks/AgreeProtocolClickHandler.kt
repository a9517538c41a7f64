/*
 * Handles AgreeProtocolDialog's buttons: kind 0 runs the builder's optional database callback, and
 * any other kind runs its optional protocolHelper callback; each then dismisses the dialog.
 */
package app.login.callbacks

import android.view.View
import com.valroren.login.dialog.AgreeProtocolDialog

internal class AgreeProtocolClickHandler(
    private val builder: AgreeProtocolDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.database?.invoke()
                builder.dismiss()
            }

            else -> {
                builder.protocolHelper?.invoke()
                builder.dismiss()
            }
        }
    }
}
