/*
 * Handles AgreeDialog's buttons: kind 0 runs the builder's optional confirm callback and then
 * dismisses, and any other kind only dismisses.
 */
package app.dialog.callbacks

import android.view.View
import com.valroren.common.dialog.AgreeDialog

internal class AgreeDialogClickHandler(
    private val builder: AgreeDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.onConfirm?.invoke()
                builder.dismiss()
            }

            else -> {
                builder.dismiss()
            }
        }
    }
}
