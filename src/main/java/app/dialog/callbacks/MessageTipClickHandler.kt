/*
 * On click, hands the builder's dialog, which may be null, to the supplied callback; every kind
 * makes this same call, and no branch dismisses the dialog here.
 */
package app.dialog.callbacks

import android.view.View
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.framework.base.BaseDialog

internal class MessageTipClickHandler(
    private val callback: (BaseDialog?) -> Unit,
    private val builder: MessageTipDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                callback.invoke(builder.dialog)
            }

            else -> {
                callback.invoke(builder.dialog)
            }
        }
    }
}
