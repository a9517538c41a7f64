/*
 * Handles a click on a driver list row by showing the row's status text in a popup anchored to
 * that row's status view. The call argument p1 is ignored. Because the when has only an else
 * branch, every index runs the same code.
 */
package androidx.room.support

import com.valroren.main.R
import com.valroren.main.databinding.LayoutDriverListItemBinding
import com.valroren.main.dialog.StatusPop
import com.valroren.main.ui.controlroom.adapter.DriverListAdapter
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

/**
 * owner, second and third are fixed at construction; p1 is the call argument. Shows the status popup.
 */
class DriverListClickFunction1(
    @JvmField val owner: Any?,
    @JvmField val index: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            else -> {
                // The ref's element is read at click time, not at construction, so later writes to
                // it show up; a null element fails the cast to String.
                val strState = (second as Ref.ObjectRef<String?>).element as String
                val status = StatusPop((owner as DriverListAdapter).activity).apply {
                    message = strState
                    setContentView(R.layout.pop_status)
                    setPopupGravityMode(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                }
                // The popup is placed relative to this anchor because of the RELATIVE_TO_ANCHOR
                // gravity mode set above.
                status.showPopupWindow((third as LayoutDriverListItemBinding).tvStatus)
                return Unit
            }
        }
    }
}
