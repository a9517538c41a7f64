/*
 * Handles OrderTransferDialog's buttons: kind 0 only dismisses, and any other kind passes the
 * money and number fields' raw text, unparsed, to the optional callback and then dismisses.
 */
package app.main.callbacks

import android.view.View
import com.valroren.main.dialog.OrderTransferDialog

internal class OrderTransferClickHandler(
    private val builder: OrderTransferDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.dismiss()
            }

            else -> {
                val s = builder.binding
                builder.callback?.invoke(
                    s.etMoney.text.toString(),
                    s.etNum.text.toString(),
                )
                builder.dismiss()
            }
        }
    }
}
