package com.valroren.main.ui.order

import android.content.Intent
import androidx.lifecycle.Observer
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.event.SnatchRefreshEvent
import com.valroren.common.model.City
import com.valroren.common.model.OptionInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.ext.getString3
import com.valroren.framework.log.LogUtil
import com.valroren.framework.utils.getResString
import com.valroren.main.dialog.CitySelectionPopup
import com.valroren.main.dialog.SortModePopup
import com.valroren.main.utils.LocationUtil
import com.valroren.network.response.BaseResponse
import com.valroren.user.manager.UserManager

/**
 * Dispatches OrderIndexActivity callbacks by action code; each branch casts input to the type its
 * action expects, so a mismatched code and input throws ClassCastException.
 */
class OrderIndexActionHandler(
    private val action: Int,
    private val activity: OrderIndexActivity
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        when (action) {
            0 -> {
                val id = input as Int
                val onCopied = androidx.room.h(23)
                activity.mViewModel.copyOrderInfo(id, 4)
                    .observe(activity, Observer { onCopied.invoke(it) })
            }

            1 -> {
                val it = input as android.view.View
                MainServiceProvider.toMain2(activity)
                activity.finish()
            }

            2 -> {
                val dialog = input as android.app.Dialog?
                dialog?.dismiss()
                // The page is reset before loadOrders so the reload fetches the first page; this
                // branch also serves as the failure dialog's cancel action.
                activity.page = 1
                activity.loadOrders()
                activity.mBinding.rvList.scrollToPosition(0)
            }

            3 -> {
                // A null result becomes an empty list, which on the first page clears the list.
                val items = input as List<OrderDetail>?
                val orders = items?.toMutableList() ?: emptyList()
                // Ids are collected before the adapter changes, so later pages append only orders
                // whose order_number is not already shown.
                val existingIds = activity.mAdapter.items.mapNotNull { it?.order_number }.toSet()
                val uniqueOrders = orders.filter { it.order_number !in existingIds }
                // The first page replaces the list outright and ends the pull-to-refresh; later
                // pages end the load-more instead.
                if (activity.page == 1) {
                    activity.mAdapter.setNewData(orders)
                    activity.mBinding.refreshLayout.finishRefresh()
                } else {
                    activity.mAdapter.addData(uniqueOrders)
                    activity.mBinding.refreshLayout.finishLoadMore()
                }
                if (activity.sortMode == "distance") {
                    val adapter = activity.mAdapter
                    // Distance sorting needs both the adapter flag and a last known location;
                    // otherwise the list keeps its loaded order and a toast asks for location
                    // permission.
                    if (adapter.sortByDistance && LocationUtil.instance.lastLocation != null) {
                        val location = LocationUtil.instance.lastLocation!!
                        adapter.sortByDistance(location)
                        adapter.notifyDataSetChanged()
                    } else {
                        android.widget.Toast.makeText(
                            adapter.activity,
                            "请先开启定位权限，再使用距离排序",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                        LogUtil.log(14, "距离排序失败：未获取定位权限或无有效订单坐标", null, null)
                    }
                }
                activity.mBinding.viewEmptyData.binding.tvNoData.text =
                    getResString(com.valroren.user.R.string.my_hall_no_data)
                // Checked after the update so the empty view matches the final list.
                activity.mBinding.viewEmptyData.visibility = if (activity.mAdapter.items.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            }

            4 -> {
                val optionInfo = input as OptionInfo?
                val cityId = activity.orderType
                // The user's saved city wins if it is in the option list; otherwise the driver's
                // own city is used, and a missing id gives orderType 0.
                val matchedCity = optionInfo?.city_list?.firstOrNull { it?.id == cityId }
                if (matchedCity != null) {
                    activity.mBinding.tvCityName.text = matchedCity.name ?: ""
                    activity.orderType = matchedCity.id ?: 0
                } else {
                    activity.mBinding.tvCityName.text = optionInfo?.driver_city_name ?: ""
                    activity.orderType = optionInfo?.driver_city_id ?: 0
                }
                activity.sceneKey = activity.getSceneKey("预约单")
                // Runs after orderType is set so the filter and the reload use the chosen city.
                activity.filterLocationsByCity(activity.orderType)
                activity.loadOrders()
            }

            5 -> {
                val view = input as android.view.View
                MainServiceProvider.toOrderReady2(activity)
            }

            6 -> {
                val view = input as android.view.View
                val sortSheet = SortModePopup(activity).apply { sortMode = activity.sortMode }
                sortSheet.setContentView(com.valroren.main.R.layout.popup_arrow)
                sortSheet.showPopupWindow(activity.mBinding.ivSort)
                sortSheet.listener = SortModeSelectionListener(activity, sortSheet)
            }

            7 -> {
                val view = input as android.view.View
                val optionInfo = activity.mViewModel.driverOnLiveData.value
                // Seeds the popup with the city currently shown, built from orderType and the
                // title text.
                val selected = City(id = activity.orderType, name = activity.mBinding.tvCityName.text.toString())
                val popup = CitySelectionPopup(activity, selected, optionInfo?.city_list)
                popup.showPopupWindow(activity.mBinding.layoutTitle)
                popup.listener = CitySelectionListener(activity, popup)
                popup.setOnPopupWindowShowListener(OrderClickCallbacks(activity, 3))
                popup.setOnDismissListener(CitySelectionDismissListener(activity))
            }

            8 -> {
                val it = input as SnatchRefreshEvent
                activity.page = 1
                activity.mBinding.rvList.scrollToPosition(0)
                activity.loadOrders()
            }

            else -> {
                // A null response only dismisses the loading indicator.
                val response = input as BaseResponse<*>?
                activity.dismissLoading()
                if (response != null) {
                    if (response.isSuccess()) {
                        val toOrderSuccess = Intent(activity, OrderSuccessActivity::class.java)
                        val orderData = activity.mViewModel.copyOrderLiveData.value as OrderDetail?
                        toOrderSuccess.putExtra("order_data", orderData)
                        toOrderSuccess.setClass(activity, OrderSuccessActivity::class.java)
                        activity.startActivity(toOrderSuccess)
                    } else {
                        // Only a driver-rejected error shows the server's own message; any other
                        // failure shows the generic text.
                        val msg = if (response.code == com.valroren.network.error.ERROR.AUTH_DRIVER_REJECT.code) {
                            response.message
                        } else {
                            activity.getString3(com.valroren.main.R.string.order_receive_fail_message)
                        }
                        MessageTipDialog.Builder(activity).apply {
                            setTitle(activity.getString3(com.valroren.main.R.string.order_receive_fail))
                            setErrorStyle()
                            setMessage(msg)
                            // The cancel button, labelled with the default confirm string,
                            // dismisses the dialog and reloads from page 1 through action 2.
                            setConfirmText("")
                            setImage(com.valroren.user.R.mipmap.ic_bind_fail)
                            setCancelText(activity.getString3(com.valroren.common.R.string.default_confirm))
                            setOnCancelListener { OrderIndexActionHandler(2, this@OrderIndexActionHandler.activity).invoke(it) }
                        }.create().show()
                    }
                }
            }
        }
        return Unit
    }
}
