package com.valroren.main.ui.order

import com.valroren.framework.utils.resolveColor
import razerdp.basepopup.BasePopupWindow

/**
 * 城市弹窗关闭后，箭头和城市名颜色恢复为收起状态
 */
class CitySelectionDismissListener(
    private val activity: OrderIndexActivity
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        activity.mBinding.ivCityArrow.setImageResource(com.valroren.main.R.mipmap.ic_down_normal)
        activity.mBinding.tvCityName.setTextColor(resolveColor(com.valroren.common.R.color.color_font_dark))
    }
}
