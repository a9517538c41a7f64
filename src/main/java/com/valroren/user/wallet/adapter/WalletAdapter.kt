/*
 * Fills each row of a wallet transaction list from one WithDrawInfo record: type label, icon,
 * signed amount, date, logo, withdrawal status badge and order number. One condition, a settlement
 * with settle_status 4 on an item whose action_type is not 4009, is tested four times in bindItem.
 * When it holds, the row is greyed: close icon, cancel marker, and muted colours for amount, type,
 * date and order id. Otherwise the amount's colour follows the sign from income(). Every view
 * either gets a value or is hidden on each bind, so recycled rows keep none of their previous
 * item.
 */
package com.valroren.user.wallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.valroren.common.model.WithDrawInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.getColor
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible
import com.valroren.framework.utils.getColorRes
import com.valroren.glide.loadImage
import com.valroren.user.R
import com.valroren.user.databinding.LayoutWalletItemBinding

class WalletAdapter : BaseRecyclerViewAdapter<WithDrawInfo, LayoutWalletItemBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // attachToParent is false because RecyclerView attaches the row view itself.
        return LayoutWalletItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: WithDrawInfo, position: Int) {
        val binding: LayoutWalletItemBinding = holder.binding as LayoutWalletItemBinding
        var actionTypeObject = item.action_type_description

        // For these action types, the other driver's name is appended when the signed-in driver's
        // uuid differs from the order's driver_id. For example, description "Fee" with a null
        // driver_name gives "Fee-". If both ids are null, they count as equal and no suffix is
        // added.
        if (item.action_type in listOf(3000, 1005, 4002, 4003,
                                       4004, 4005, 4006, 4007, 4008)
            && UserServiceProvider.getDriverInfo()?.uuid != item.order_driver_status?.driver_id
        ) {
            var nameType = item.order_driver_status?.driver_name
            if (nameType == null)
                nameType = ""
            actionTypeObject = "$actionTypeObject-$nameType"
            binding.tvType.text = actionTypeObject
        } else
            binding.tvType.text = actionTypeObject
        val settlement = item.order_settlement
        // This greyed case replaces the item's own icon from setIcon with the close icon.
        if (settlement != null && settlement.settle_status == 4 && item.action_type != 4009)
            binding.ivWalletType.setImageResource(R.mipmap.ic_order_close)
        else
            item.setIcon(binding.ivWalletType)
        // Only a "+" prefix makes the amount red. For example, "+" followed by the formatted money
        // gives "+12.00", assuming formatAmount yields two decimals.
        var plus = item.income()
        val money = "$plus${item.money.formatAmount()}"
        binding.tvMoney.text = money
        //失败的订单全变灰
        binding.tvMoney.setTextColor(if (settlement != null && settlement.settle_status == 4 && item.action_type != 4009)
            getColor(com.valroren.common.R.color.color_99000000, binding.tvMoney) else if (plus == "+")
            getColor(com.valroren.common.R.color.color_red_main, binding.tvMoney) else getColor(com.valroren.common.R.color.color_font_dark, binding.tvMoney))
        binding.tvDate.text = item.created_at
        item.logo_url.let {
            // A null or blank URL hides the logo instead of loading an empty image.
            if (it.isNullOrBlank()) {
                binding.ivLogo.gone()
            } else {
                binding.ivLogo.visible()
                binding.ivLogo.loadImage(it)
            }
        }

        // The badge is hidden when there is no withdrawal info or its description is exactly
        // empty. When shown, withdraw_status 3 puts it in the selected state.
        item.driver_withdraw?.let { driverWithdrawInfo ->
            val txt = driverWithdrawInfo.withdraw_status_description
            if (txt == "") {
                binding.lShadow.gone()
            } else {
                binding.lShadow.visible()
                binding.lShadow.isSelected = (driverWithdrawInfo.withdraw_status == 3)
                binding.tvStatus.text = txt
            }
        } ?: let {
            binding.lShadow.gone()
        }
        // from_type 13 shows purchase_order_id in place of order_number. A missing order or a null
        // id leaves the text empty.
        if (item.order != null && item.order?.from_type == 13) {
            binding.tvOrderId.text = item.order?.purchase_order_id ?: ""
        } else {
            binding.tvOrderId.text = item.order?.order_number ?: ""
        }
        // The order description is shown only for action_type 1007.
        if (item.action_type == 1007) binding.tvOrderDesc.visible() else binding.tvOrderDesc.gone()

        if (settlement != null && settlement.settle_status == 4 && item.action_type != 4009)
            binding.ivServiceCancel.visible()
        else
            binding.ivServiceCancel.gone()
        // first: type text color, second: date and order id text color
        val textColor = if (settlement != null && settlement.settle_status == 4 && item.action_type != 4009) {
            getColorRes(com.valroren.common.R.color.color_99000000) to
                    getColorRes(com.valroren.common.R.color.color_4D000000)
        } else
            getColorRes(com.valroren.common.R.color.color_font_dark) to
                    getColorRes(com.valroren.common.R.color.color_font_tint_2)
        binding.tvType.setTextColor(textColor.first)
        binding.tvDate.setTextColor(textColor.second)
        binding.tvOrderId.setTextColor(textColor.second)
    }

    companion object
}
