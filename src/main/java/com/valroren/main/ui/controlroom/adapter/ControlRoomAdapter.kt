/*
 * Binds OrderDetail items to control room order cards and sends card clicks back to the screen.
 * bindItem fills the text fields, attaches debounced listeners to the copy icon, the start and end
 * addresses and the commit area, and uses mode to choose which driver, cancel and commit views
 * show. The owner sets commitListener and itemListener; while itemListener is null, commit taps do
 * nothing.
 */
package com.valroren.main.ui.controlroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.elbevia.ControlRoomItemClickListener
import app.elbevia.TimeSelectClickListener
import com.valroren.common.model.CategoryEnum
import com.valroren.common.model.OrderDetail
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.formatDateTime
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.utils.getResColor
import com.valroren.framework.utils.getResString
import com.valroren.main.R
import com.valroren.main.databinding.LayoutControlRoomBinding
import com.valroren.main.dialog.MapLocationDialog
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 调度室订单卡片。mode 为页签类型：1 待指派，2 已指派，3 进行中，4 已取消
 */
class ControlRoomAdapter(val activity: FragmentActivity) :
    BaseRecyclerViewAdapter<OrderDetail, LayoutControlRoomBinding>() {
    /**
     * bindItem reads this for every card, so changing it needs a rebind before cards reflect it.
     */
    var mode = 1

    /** 复制订单信息，参数为订单 id */
    var commitListener: ((Int) -> Any?)? = null

    /** 指派 / 改派 */
    var itemListener: ((View, Int) -> Any?)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return LayoutControlRoomBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: OrderDetail, position: Int) {
        with(holder.binding as LayoutControlRoomBinding) {
            ivCopy.setOnDebouncedClickListener(ControlRoomItemClickListener(0, item, this@ControlRoomAdapter))
            tvStart.setOnDebouncedClickListener(TimeSelectClickListener(this@ControlRoomAdapter, item, this, 0))
            tvEnd.setOnDebouncedClickListener(TimeSelectClickListener(this@ControlRoomAdapter, item, this, 1))
            // bindingAdapterPosition is read at click time, so it reflects moves since binding; it
            // is NO_POSITION (-1) while an update is pending.
            lCommit.setOnDebouncedClickListener { itemListener?.invoke(it, holder.bindingAdapterPosition) }

            // Orders with from_type 13 show purchase_order_id instead of order_number.
            tvOrderId.text = if (item.from_type == 13) item.purchase_order_id else item.order_number
            tvStatus.text = item.order_status_name
            tvTime.text = item.use_time?.formatDateTime()
            tvType.text = CategoryEnum.getCategory(item.category_code.orEmpty())?.msg
            tvCarType.text = item.vehicle_use?.type_name
            tvChannelFrom.text = item.purchase_partner_name
            // Divides estimate_distance by 1000, then rounds half-up to no decimals. Example:
            // 12600.0 gives 12.6, shown as "13km".
            tvDistance.text = BigDecimal(item.estimate_distance / 1000).setScale(0, RoundingMode.HALF_UP).toPlainString() + "km"
            tvOrderMoney.setColorSizeText(
                formatAmount(item.total_price), 26f, getResString(R.string.money), 12f,
                getResColor(com.valroren.common.R.color.color_font_dark)
            )
            tvSingnage.isVisible = item.pickup_card_need == 1
            // Start and end are the first locations of type 1 and type 2; when one is missing, its
            // text is null.
            tvStart.text = item.order_location?.firstOrNull { it?.type == 1 }?.address
            tvEnd.text = item.order_location?.firstOrNull { it?.type == 2 }?.address
            // 已指派之后的页签显示司机，已取消的显示取消时间且不能再派
            lDriver.isVisible = mode != 1 && !item.driver_name.isNullOrEmpty()
            tvDriverName.text = item.driver_name
            llCancel.isVisible = mode == 4
            tvCancelTime.text = item.cancel_time
            // Mode 4 hides the commit area. Mode 1 labels it as the first assignment, and every
            // other mode as a transfer.
            lCommit.isVisible = mode != 4
            tvCommit.setText(if (mode == 1) R.string.order_transfer_appoint else R.string.order_transfer)
        }
    }

    /** type 1 为起点，2 为终点 */
    fun showLocationDialog(detail: OrderDetail, type: Int) {
        // Returns without a dialog when the order has no location of the given type.
        val location = detail.order_location?.firstOrNull { it?.type == type } ?: return
        MapLocationDialog.Builder(activity, location, false).show2()
    }
}
