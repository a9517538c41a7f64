/*
 * Handles CallDialog's buttons by kind: 0 passes the shown number to the call listener and
 * dismisses, 1 only dismisses, and any other kind switches the shown number.
 */
package app.dialog.callbacks

import android.view.View
import com.valroren.common.dialog.CallDialog

internal class CallDialogClickHandler(
    private val builder: CallDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.callListener?.invoke(builder.currentPhone)
                builder.dismiss()
            }

            1 -> {
                builder.dismiss()
            }

            else -> {
                val current = builder.currentPhone
                val alternate = builder.altPhone
                // If the shown number equals altPhone it switches to phone, otherwise to altPhone,
                // and the text is then redrawn, so repeated taps alternate between the two
                // numbers.
                builder.currentPhone = if (current == alternate) builder.phone else alternate
                builder.refreshPhoneText()
            }
        }
    }
}
