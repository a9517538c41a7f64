/*
 * Handles the driver list screen's callbacks through one function object whose fixed branch number
 * picks the action: starting a refresh, showing a page of drivers, or running a dialog action. The
 * target's expected type depends on the branch, and a mismatched target makes the cast throw.
 */
package com.valroren.main.ui.controlroom

import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible

// Callbacks of the driver list screen, selected by branch index.
class DriverListHandler(val target: Any?, val branch: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                (target as DriverListActivity).run {
                    showLoading()
                    onRefresh(mBinding.refreshLayout)
                }
            }
            1 -> {
                val list = it as List<*>?
                (target as DriverListActivity).run {
                    dismissLoading()
                    // Page 1 replaces the list, sets the empty view and ends the refresh, while
                    // later pages append and end load more.
                    if (page == 1) {
                        mListAdapter.setList(list)
                        if (list.isNullOrEmpty()) mBinding.viewEmptyData.visible() else mBinding.viewEmptyData.gone()
                        mBinding.refreshLayout.finishRefresh()
                    } else {
                        mListAdapter.addData(list)
                        mBinding.refreshLayout.finishLoadMore()
                    }
                }
            }
            else -> {
                (target as ControlRoomDialogAction).invoke()
            }
        }
    }
}
