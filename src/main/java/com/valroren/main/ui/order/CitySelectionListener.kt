package com.valroren.main.ui.order

import com.valroren.common.model.City
import com.valroren.main.dialog.CitySelectionPopup

/**
 * 切换城市：记下所选城市后重新获取该城市的爆单配置，配置返回后按该城市筛选并加载
 */
class CitySelectionListener(
    private val activity: OrderIndexActivity,
    private val popup: CitySelectionPopup
) : CitySelectionPopup.OnClickLayoutListener {
    override fun onCityClick(city: City) {
        activity.orderType = city.id ?: 0
        activity.page = 1
        activity.mBinding.rvList.scrollToPosition(0)
        activity.mViewModel.getOptionSnatch(activity.orderType)
    }
}
