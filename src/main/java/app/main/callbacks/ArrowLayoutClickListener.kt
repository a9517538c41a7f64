/*
 * On click, passes the arrow's listener a mode index equal to type, with any type beyond 0 or 1
 * mapped to 2.
 */
package app.main.callbacks

import android.view.View

import com.valroren.main.dialog.VoiceArrow

class ArrowLayoutClickListener(
    @JvmField val arrow: VoiceArrow,
    @JvmField val type: Int,
) : (View) -> Unit
{
    override fun invoke(view: View) {
        when (type) {
            0 -> arrow.listener?.onModeSelected(0)
            1 -> arrow.listener?.onModeSelected(1)
            else -> arrow.listener?.onModeSelected(2)
        }
    }
}
