/*
 * Opens the adapter's location dialog for one order on click, choosing the dialog's variant from
 * the type given at construction.
 */
package app.elbevia

import android.view.View

import com.valroren.common.model.OrderDetail
import com.valroren.main.databinding.LayoutControlRoomBinding
import com.valroren.main.ui.controlroom.adapter.ControlRoomAdapter

class TimeSelectClickListener(
    @JvmField val adapter: ControlRoomAdapter,
    @JvmField val detail: OrderDetail,
    @JvmField val binding: LayoutControlRoomBinding,
    @JvmField val type: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Type 0 gives argument 1; any other type, such as 3, gives 2.
        if (type == 0) {
            adapter.showLocationDialog(detail, 1)
        } else {
            adapter.showLocationDialog(detail, 2)
        }
    }
}
