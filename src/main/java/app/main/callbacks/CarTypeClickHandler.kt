/*
 * Handles CarTypeDialog's buttons: kind 0 only dismisses, and any other kind passes the adapter's
 * data list to typeListener and then dismisses.
 */
package app.main.callbacks

import android.view.View
import com.valroren.main.dialog.CarTypeDialog

internal class CarTypeClickHandler(
    private val builder: CarTypeDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                builder.dismiss()
            }

            else -> {
                builder.typeListener.invoke(builder.adapter.dataList)
                builder.dismiss()
            }
        }
    }
}
