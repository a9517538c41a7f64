package app.elbevia

import android.view.View

import com.valroren.common.model.AssignDriverInfo
import com.valroren.common.model.AvailableVehicleInfo
import com.valroren.common.model.OrderDetail
import com.valroren.main.dialog.MapLocationDialog
import com.valroren.main.ui.controlroom.adapter.ControlRoomAdapter
import com.valroren.main.ui.controlroom.adapter.DriverListAdapter
import com.valroren.main.ui.controlroom.adapter.PlateSearchAdapter

/**
 * Click listener shared by the control room adapters.
 *
 * [kind] == 0 (ControlRoomAdapter) — passes the order id on.
 *   [value]   : OrderDetail, [context] : ControlRoomAdapter
 * [kind] == 1 (DriverListAdapter)  — shows the driver's location in a map dialog.
 *   [value]   : DriverListAdapter, [context] : AssignDriverInfo (driverInfo)
 * otherwise (PlateSearchAdapter)   — passes the selected vehicle on.
 *   [value]   : AvailableVehicleInfo (item), [context] : PlateSearchAdapter
 */
class ControlRoomItemClickListener(
    @JvmField val kind: Int,
    @JvmField val value: Any,
    @JvmField val context: Any,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // A cast throws ClassCastException if kind does not match the value and context
                // types listed above.
                val adapter = context as ControlRoomAdapter
                val detail = value as OrderDetail
                // A null order_status or order_id sends nothing; otherwise the id reaches
                // commitListener after toInt().
                detail.order_status?.order_id?.let { adapter.commitListener?.invoke(it.toInt()) }
            }
            1 -> {
                // For this kind the roles are swapped: value holds the adapter, context the driver
                // info.
                val adapter = value as DriverListAdapter
                val driverInfo = context as AssignDriverInfo
                // Throws NullPointerException when the driver has no location, before any dialog
                // is built.
                val location = driverInfo.driver_location!!
                MapLocationDialog.Builder(adapter.activity, location, true).show()
            }
            else -> {
                val adapter = context as PlateSearchAdapter
                val item = value as AvailableVehicleInfo
                adapter.selectListener?.invoke(item)
            }
        }
    }
}
