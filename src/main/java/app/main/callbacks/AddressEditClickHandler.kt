/*
 * Handles AddressEditDialog's buttons by kind: 0 copies the entered name and distance into the
 * builder's info and reports it with the mode, 1 opens address search for a result, and any other
 * kind dismisses.
 */
package app.main.callbacks

import android.content.Intent
import android.view.View
import com.valroren.main.dialog.AddressEditDialog
import com.valroren.main.ui.map.AddressSearchActivity

internal class AddressEditClickHandler(
    private val builder: AddressEditDialog.Builder,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val binding = builder.binding
                // Confirm goes ahead only when both fields are non-empty; otherwise nothing
                // happens and the dialog stays open. info must be non-null on this path, or the !!
                // throws.
                if (binding.tvName.text.isNotEmpty() && binding.edDistance.text!!.isNotEmpty()) {
                    builder.info!!.name = (binding.tvName.text.toString())
                    builder.info!!.distance = (binding.edDistance.text.toString())
                    builder.onConfirm?.invoke(builder.info!!, builder.mode)
                    builder.dismiss()
                }
            }

            1 -> {
                val activity = builder.activity
                // 10001 is the request code for the address search result
                activity.startActivityForResult(
                    Intent(activity, AddressSearchActivity::class.java),
                    10001,
                )
            }

            else -> {
                builder.dismiss()
            }
        }
    }
}
