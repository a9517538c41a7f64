package com.valroren.main.ui.order

import com.valroren.main.dialog.SortModePopup

/**
 * 排序方式选择：换排序后从第一页、列表顶部重新加载，并关闭弹窗
 */
class SortModeSelectionListener(
    private val activity: OrderIndexActivity,
    private val popup: SortModePopup
) : SortModePopup.OnClickLayoutListener {
    override fun applySortMode(mode: String) {
        activity.sortMode = mode
        activity.page = 1
        activity.mBinding.rvList.scrollToPosition(0)
        activity.loadOrders()
        popup.dismiss()
    }
}
