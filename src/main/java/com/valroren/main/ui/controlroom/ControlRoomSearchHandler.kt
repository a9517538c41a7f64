/*
 * Routes the control room search screen's callbacks through one function object, and the branch
 * number fixed at construction picks what it does. The branches cover assigning a driver with
 * optional settlement edits, binding order and user data, paging the search list, picking vehicles
 * through plate search, and showing a price tip popup. Each branch works directly on the
 * activity's binding, adapters and view model, so the activity must already be set up when a
 * callback fires.
 */
package com.valroren.main.ui.controlroom

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.room.support.AssignDriverCallback
import com.valroren.common.model.AvailableVehicleInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.UserInfo
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.getStringRes
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.toSafeString
import com.valroren.framework.ext.visible
import com.valroren.framework.toast.TipsToast
import kotlin.jvm.internal.Ref

// Click and observer callbacks of the control room search screen, selected by branch index.
class ControlRoomSearchHandler(val activity: ControlRoomSearchActivity, val branch: Int) : (Any?) -> Unit {
    /**
     * Click branches ignore the argument, and observer branches cast it to the type they expect; a
     * value of another type makes the cast throw.
     */
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {
                activity.run {
                    assignDriverInfo?.run {
                        // The selected vehicle wins over the default one; with neither, the id is
                        // 0 and only the toast below runs.
                        val vehicleId = selectedVehicle?.vehicle_id ?: default_vehicle?.id ?: 0
                        if (vehicleId > 0) {
                            showLoading()
                            // The entered amounts sit in Ref holders so that the same normalised
                            // strings reach AssignDriverCallback after the save.
                            val etParking = Ref.ObjectRef<String>()
                            etParking.element = mBinding.etParking.text.toString()
                            val etToll = Ref.ObjectRef<String>()
                            etToll.element = mBinding.etToll.text.toString()
                            // Empty or non-numeric money counts as 0.
                            etParking.element = if (etParking.element.toDoubleOrNull() == null) "0" else etParking.element
                            etToll.element = if (etToll.element.toDoubleOrNull() == null) "0" else etToll.element
                            // Stored settlement amounts are compared with the entered amounts
                            // times 100, both passed through formatAmount; driver_money 1500
                            // against an entry of 15 compares 1500 with 1500.0, unchanged if both
                            // format alike. A missing order or settlement counts as unchanged.
                            val changed = orderDetail?.run {
                                order_settlement?.run {
                                    formatAmount(driver_money) != formatAmount(etParking.element.toDouble() * 100) ||
                                            formatAmount(company_money) != formatAmount(etToll.element.toDouble() * 100)
                                }
                            } ?: false
                            // Only a visible, edited price section saves the new amounts first;
                            // from_type 16 uses the day rent call, and the assignment then goes on
                            // in AssignDriverCallback once the result is observed.
                            if (mBinding.lPrice.isVisible && changed) {
                                (if (orderDetail?.from_type == 16) mViewModel.dayRentOrderSetSettlementMoney(
                                    "${
                                        orderDetail?.id!!
                                    }", etParking.element, etToll.element, orderDetail?.order_settlement?.platform_money!!.toSafeString()
                                ) else mViewModel.setSettlementMoney(
                                    "${orderDetail?.id!!}", etParking.element, etToll.element
                                    , orderDetail?.order_settlement?.platform_money!!.toSafeString())
                                        ).observe(activity, AssignDriverCallback(activity, this, vehicleId, etParking, etToll).let { callback -> Observer { callback(it) } })
                            }
                            // A hidden price section or unchanged amounts skip the save and assign
                            // the driver at once.
                            if (mBinding.lPrice.visibility == View.GONE || !changed) {
                                assignDriver(this, vehicleId, true)
                            }
                        } else TipsToast.showTips("请选择车辆")
                    }
                }
            }
            1 -> {
                val detail = it as OrderDetail?
                activity.run {
                    dismissLoading()
                    // A null result rebinds the order already held, so the screen still leaves its
                    // loading state showing the last data.
                    if (detail == null) orderDetail?.let { order -> bindOrderDetail(order) }
                    else bindOrderDetail(detail)
                }
            }
            2 -> {
                activity.run {
                    // Each click flips the plate search panel between shown and hidden.
                    setPlateSearchVisible(!mBinding.confirmDriverItem.llPlateSearch.isVisible)
                }
            }
            3 -> {
                activity.run {
                    showVehicleInfo(it as AvailableVehicleInfo)
                    // Closing plate search after a pick leaves the chosen vehicle on screen.
                    setPlateSearchVisible(false)
                }
            }
            4 -> {
                val info = it as UserInfo?
                activity.run {
                    // A null user leaves the price section as it was; otherwise it shows only when
                    // price_change_enabled is 1.
                    if (info != null) {
                        mBinding.lPrice.isVisible = info.price_change_enabled == 1
                    }
                }
            }
            // Same handling as branch 4.
            5 -> {
                val info = it as UserInfo?
                activity.run {
                    if (info != null) {
                        mBinding.lPrice.isVisible = info.price_change_enabled == 1
                    }
                }
            }
            6 -> {
                val list = it as List<*>?
                activity.run {
                    dismissLoading()
                    // The first page replaces the list and later pages append to it.
                    if (pageNum == 1) searchListAdapter.setList(list) else searchListAdapter.addData(
                        list
                    )
                    // The empty state follows all loaded items, not just this batch, so an empty
                    // later page keeps the list visible.
                    if (searchListAdapter.items.isEmpty()) {
                        mBinding.rvList.gone()
                        mBinding.confirmDriverItem.root.gone()
                        mBinding.tvLoadMore.gone()
                        mBinding.viewEmptyData.visible()
                    } else {
                        mBinding.rvList.visible()
                        mBinding.confirmDriverItem.root.gone()
                        mBinding.viewEmptyData.gone()
                        // Load more is offered only when this batch held at least 20 items, so a
                        // batch of 19 hides it.
                        mBinding.tvLoadMore.isVisible = (list?.size ?: 0) >= 20
                    }
                }
            }
            7 -> {
                activity.run {
                    val firstVehicle = (it as List<AvailableVehicleInfo>?)?.firstOrNull()
                    // When no vehicle is found, the old one is cleared and plate search opens so
                    // one can be picked by hand.
                    if (firstVehicle == null) {
                        clearVehicleInfo()
                        setPlateSearchVisible(true)
                    } else {
                        showVehicleInfo(firstVehicle)
                    }
                }
            }
            8 -> {
                val list = it as List<*>?
                activity.run {
                    plateSearchAdapter.setList(list)
                    // A null list sets the list height for 0 items.
                    setPlateListHeight(list?.size ?: 0)
                }
            }
            9 -> {
                activity.run {
                    // The page number rises before loading, so the result reaching branch 6
                    // appends rather than replaces.
                    pageNum += 1
                    showLoading()
                    loadSearchOrders()
                }
            }
            10 -> {
                activity.run {
                    // Passes true when the button currently reads the search text.
                    setSearchMode(mBinding.tvSearch.text == getStringRes(com.valroren.common.R.string.search))
                }
            }
            else -> {
                activity.run {
                    val popView = layoutInflater.inflate(
                        com.valroren.user.R.layout.pop_layout,
                        null
                    )
                    popView.findViewById<TextView>(com.valroren.user.R.id.tv_content).also { tv ->
                        tv.text = getStringRes(com.valroren.main.R.string.driver_settlement_price_tip)
                    }
                    popupWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow?.isOutsideTouchable = true
                    popupWindow?.isTouchable = true
                    // Measuring with unspecified specs gives the popup's height before it is
                    // shown.
                    popView.measure(0, 0)
                    val location = IntArray(2)
                    mBinding.tvDriverMoneyTitle.getLocationInWindow(location)
                    // The negative y offset lifts the popup from below the title to above it: a
                    // 120 px popup over a 40 px title gets an offset of -160.
                    popupWindow?.showAsDropDown(
                        mBinding.tvDriverMoneyTitle, 0, -popView.measuredHeight - mBinding.tvDriverMoneyTitle.height
                    )
                }
            }
        }
    }
}
