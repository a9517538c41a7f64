/*
 * Handles ChoosePhotoDialog's three actions by kind: 0 runs onTakePhoto, 1 runs onPickPhoto, and
 * any other kind runs onWebRegister; each callback is optional, and the dialog is dismissed after
 * it.
 */
package app.dialog.callbacks

import android.view.View
import com.valroren.common.dialog.ChoosePhotoDialog

internal class ChoosePhotoClickHandler(
    private val builder: ChoosePhotoDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.onTakePhoto?.invoke()
                builder.dismiss()
            }

            1 -> {
                builder.onPickPhoto?.invoke()
                builder.dismiss()
            }

            else -> {
                builder.onWebRegister?.invoke()
                builder.dismiss()
            }
        }
    }
}
