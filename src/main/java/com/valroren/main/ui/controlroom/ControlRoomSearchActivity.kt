/*
 * Lets a dispatcher pick a driver and vehicle for one order and adjust its settlement amounts
 * while a running total is redrawn. initData reads the order and type extras, requests the
 * dispatch detail and registers the LiveData observers, and initListener wires debounced text
 * flows for the order search box, the plate search box and the two amount fields. setSearchMode
 * switches between the order summary layout and the paged result list filled by loadSearchOrders.
 * assignDriver observes a dispatch conflict check, and assignDriverByType sends an assign or
 * change request chosen by orderType; postControlEventAndFinish posts a ControlEvent and closes
 * the screen. orderDetail, assignDriverInfo, selectedVehicle and suppressPlateSearch are shared by
 * the listeners, observers and binding methods.
 */
package com.valroren.main.ui.controlroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.room.FactoryFunction0
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.valroren.common.R
import com.valroren.common.event.ControlEvent
import com.valroren.common.model.AssignDriverInfo
import com.valroren.common.model.AvailableVehicleInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderDriverStatus
import com.valroren.common.view.CashierInputFilter
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.formatAmount
import com.valroren.framework.ext.getColor
import com.valroren.framework.ext.getViewString
import com.valroren.framework.ext.getContextString
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.textChangeFlow
import com.valroren.framework.toast.TipsToast
import com.valroren.framework.utils.resColor
import com.valroren.framework.weights.ClearEditText
import com.valroren.main.databinding.ActivityControlRoomSearchBinding
import com.valroren.main.ui.controlroom.adapter.ControlRoomSearchListAdapter
import com.valroren.main.ui.controlroom.adapter.PlateSearchAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.main.ui.order.viewmodel.alter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ControlRoomSearchActivity :
    BaseMvvmActivity<ActivityControlRoomSearchBinding, OrderViewModel>() {


    /**
     * Set from the "model" extra and replaced by bindOrderDetail. loadSearchOrders, assignDriver
     * and assignDriverByType dereference its id with !!, so they need it to be non-null.
     */
    var orderDetail: OrderDetail? = null
    /**
     * Chooses the request in assignDriverByType: 1 assigns, 2 or 3 changes the driver, and any
     * other value, including the 0 used when the extra is missing, sends nothing.
     */
    var orderType = 1
    /**
     * Only read here for its disabled flag when colouring the vehicle fields; when it is null,
     * showVehicleInfo and clearVehicleInfo leave the colours unchanged.
     */
    var assignDriverInfo: AssignDriverInfo? = null
    /**
     * Holds the vehicle last shown by showVehicleInfo and is reset to null by clearVehicleInfo.
     */
    var selectedVehicle: AvailableVehicleInfo? = null
    val searchListAdapter: ControlRoomSearchListAdapter by lazy {
        FactoryFunction0(12)() as ControlRoomSearchListAdapter
    }
    val plateSearchAdapter: PlateSearchAdapter by lazy {
        FactoryFunction0(13)() as PlateSearchAdapter
    }

    // Set while the plate text is filled in by code, so the plate search is not triggered
    var suppressPlateSearch = false

    var popupWindow: PopupWindow? = null
    /**
     * One-based page number sent by loadSearchOrders; setSearchMode(true) resets it to 1 before
     * the first request.
     */
    var pageNum = 1
    override fun initData() {
        // Falls back to defaultValue (0) when the caller passed no type.
        orderType = intent.getIntExtra("type", defaultValue)
        // The loading indicator and the detail request only happen when an order was passed;
        // without one, orderDetail stays null.
        intent.getParcelableExtra<OrderDetail>("model")?.let {
            showLoading()
            orderDetail = it
            mViewModel.getDispatchOrderDetail(it.id.toString())
        }

        mViewModel.phoneCheckLiveData.observe(this, PhoneCheckResultHandler(this))
        mViewModel.userInfo().observe(this, SelectCompanyLogoObserver(this))
        mViewModel.recordListLiveData.observe(this, RecordListObserver(this))
        mViewModel.ossInfoLiveData.observe(this, OssInfoObserver(this))
        mViewModel.availableDriversLiveData.observe(this, AvailableDriversObserver(this))

        searchListAdapter.statusHandler = SearchResultClickHandler(this, 1)

        mBinding.confirmDriverItem.lCommit.setOnDebouncedClickListener(
            ConfirmButtonClickListener(
                this
            )
        )

    }

    override fun initListener() {
        mBinding.tvLoadMore.setOnDebouncedClickListener(LoadMoreClickListener(this))
        mBinding.etParking.filters = arrayOf<InputFilter>(CashierInputFilter())
        mBinding.etToll.filters = arrayOf<InputFilter>(CashierInputFilter())
        mBinding.tvSearch.setOnDebouncedClickListener(SearchClickListener(this))
        // flowOn(Dispatchers.IO) applies only to the upstream text flow and debounce, so onEach
        // still runs in lifecycleScope and may touch views.
        mBinding.searchLocateContentEt.textChangeFlow()
            .debounce(300)
            .flowOn(Dispatchers.IO)
            .onEach {
                // Reads the field's current text instead of the emitted value, and acts only while
                // the field holds focus. setSearchMode(false) clears the text and then drops
                // focus, so its own empty emission arrives 300 ms later without focus and does not
                // call setSearchMode again.
                if (mBinding.searchLocateContentEt.text.toString().trim()
                        .isEmpty() && mBinding.searchLocateContentEt.mHasFocus
                ) {
                    setSearchMode(false)
                }
            }.launchIn(lifecycleScope)

        setEditTextChange(mBinding.etParking)
        setEditTextChange(mBinding.etToll)

        mBinding.tvDriverMoneyTitle.setOnDebouncedClickListener(PlatformFeeInfoClickListener(this))

        mBinding.confirmDriverItem.llPlateNumber.setOnDebouncedClickListener(
            PlateNumberClickListener(
                this
            )
        )

        // The filter sits before debounce, so text written by setPlateText is dropped and does not
        // reach the debounce window or start a request.
        mBinding.confirmDriverItem.etPlateSearch.textChangeFlow()
            .filter { !suppressPlateSearch }
            .debounce(200)
            .onEach {
                val keyword = it.toString().trim()
                // An empty keyword empties the list and collapses it to zero height through
                // setPlateListHeight(0).
                if (keyword.isEmpty()) {
                    plateSearchAdapter.setList(emptyList<AvailableVehicleInfo>())
                    setPlateListHeight(0)
                } else {

                    // No request is made while orderDetail is null.
                    orderDetail?.let { order ->
                        mViewModel.alter(order.id!!, keyword)
                    }
                }
            }.launchIn(lifecycleScope)

        plateSearchAdapter.selectListener = SearchResultClickListener(this)


    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.confirmDriverItem.root.gone()
        mBinding.rvList.adapter = searchListAdapter
        mBinding.confirmDriverItem.rvPlateList.adapter = plateSearchAdapter
    }

    /**
     * Entering search mode hides the order, price, driver and confirm panels and loads page 1.
     * Leaving it clears and unfocuses the search text, hides the results, and shows the order
     * panel again.
     */
    fun setSearchMode(isSearch: Boolean) {
        if (isSearch) {
            mBinding.tvSearch.setText(getViewString(mBinding.tvSearch, com.valroren.main.R.string.cancel))
            mBinding.tvSearch.setTextColor(getColor(R.color.color_main, mBinding.tvSearch))
            mBinding.lOrder.gone()
            mBinding.lPrice.gone()
            mBinding.lDriverInfo.gone()
            mBinding.confirmDriverItem.root.gone()
            pageNum = 1
            showLoading()
            loadSearchOrders()
        } else {
            mBinding.searchLocateContentEt.setText("")
            mBinding.searchLocateContentEt.clearFocus()
            mBinding.viewEmptyData.gone()
            mBinding.rvList.gone()
            mBinding.tvLoadMore.gone()
            mBinding.confirmDriverItem.root.gone()
            mBinding.lDriverInfo.gone()
            mBinding.tvSearch.setText(getViewString(mBinding.tvSearch, R.string.search))
            mBinding.tvSearch.setTextColor(getColor(com.valroren.common.R.color.color_red_button, mBinding.tvSearch))
            mBinding.lOrder.visible()
            mViewModel.userInfo().observe(this, UserInfoRefreshObserver(this))
        }
    }

    /**
     * Shows at most three rows of 40 dp each. For example, 5 results give 3 × 40 dp = 120 dp, 2
     * results give 80 dp, and 0 gives a height of 0.
     */
    fun setPlateListHeight(totalCount: Int) {
        var h = totalCount

        if (h > 3) {
            h = 3
        }

        mBinding.confirmDriverItem.rvPlateList.layoutParams =
            mBinding.confirmDriverItem.rvPlateList.layoutParams.apply {
                height = if (h == 0) 0 else h * dpToPx(40)
            }


    }


    /**
     * Requests pageNum with a page size of 20, using the search text exactly as typed, without
     * trimming.
     */
    fun loadSearchOrders() {
        mViewModel.assignDriverList(
            orderDetail?.id!!.toString(),
            pageNum,
            20,
            1,
            mBinding.searchLocateContentEt.text.toString(),
            ""
        )
    }

    /**
     * Fills the confirm panel from the chosen vehicle. The plate field is written through
     * setPlateText so that filling it does not start a new plate search.
     */
    fun showVehicleInfo(v: AvailableVehicleInfo) {
        selectedVehicle = v
        mBinding.confirmDriverItem.apply {
            tvCarNumber.text = v.plate_no
            setPlateText(v.plate_no); tvBrand.text = v.brand_name
            tvCarType.text = v.serie_name
            tvCarModel.text = v.use_type_name
            tvVehicleChannelTypes.text = v.vehicle_channel_types?.joinToString(",")
            // Fields are drawn in the tint colour when disabled is 1 and in the dark colour
            // otherwise.
            assignDriverInfo?.let {
                setTextColorByDisabled(tvCarNumber, it.disabled)
                setTextColorByDisabled(tvBrand, it.disabled)
                setTextColorByDisabled(tvCarType, it.disabled)
                setTextColorByDisabled(tvCarModel, it.disabled)
                setTextColorByDisabled(tvVehicleChannelTypes, it.disabled)
            }
        }
    }

    /**
     * Raises suppressPlateSearch before changing the text so the change made here is filtered out
     * in initListener, and posts a runnable to the field's message queue, which runs after the
     * current message.
     */
    fun setPlateText(text: String?) {
        suppressPlateSearch = true
        mBinding.confirmDriverItem.etPlateSearch.setText(text.orEmpty())
        // Puts the caret at the end of the text; null text counts as length 0.
        mBinding.confirmDriverItem.etPlateSearch.setSelection(text?.length ?: 0)
        mBinding.confirmDriverItem.etPlateSearch.post(ResetFlagRunnable(this))
    }

    /**
     * Clears the selection and every vehicle field using the same colour rule as showVehicleInfo,
     * and routes the plate field through setPlateText so that emptying it does not clear the plate
     * list.
     */
    fun clearVehicleInfo() {
        selectedVehicle = null
        mBinding.confirmDriverItem.apply {
            tvCarNumber.text = ""
            setPlateText("");
            tvBrand.text = "";
            tvCarType.text = ""
            tvCarModel.text = "";
            tvVehicleChannelTypes.text = ""
            assignDriverInfo?.let {
                setTextColorByDisabled(tvCarNumber, it.disabled)
                setTextColorByDisabled(tvBrand, it.disabled)
                setTextColorByDisabled(tvCarType, it.disabled)
                setTextColorByDisabled(tvCarModel, it.disabled)
                setTextColorByDisabled(tvVehicleChannelTypes, it.disabled)
            }
        }
    }

    /**
     * The conflict check result goes to DispatchConflictHandler together with the driver, the type
     * and the loading flag.
     */
    fun assignDriver(info: AssignDriverInfo, type: Int, isShowLoading: Boolean = true) {
        mViewModel.checkDispatchConflict(
            order_id = orderDetail?.id!!.toString(),
            driver_id = info.id.toString(),
            vehicle_id = type.toString()
        ).observe(
            this, DispatchConflictHandler(isShowLoading, this, info, type)::invoke
        )
    }

    /**
     * The shared orderDetail is updated with the new driver before the event is built, so
     * receivers of the ControlEvent get the new driver's id and name. The order id falls back to 0
     * when there is no order.
     */
    fun postControlEventAndFinish(info: AssignDriverInfo?, type: Int) {
        val orderId = orderDetail?.id ?: defaultValue
        orderDetail?.let { od ->
            info?.let { di ->
                od.order_driver_status = OrderDriverStatus(di.id.toString(), di.name)
                od.driver_name = di.name
            }
        }
        val evt = ControlEvent(orderId = orderId, operationType = type, orderDetail = orderDetail)
        (ApplicationScopeViewModelProvider.a() as EventBusCore).g(evt, ControlEvent::class.java.name)
        TipsToast.show(getContextString(this, R.string.driver_change_success))
        finish()
    }


    fun assignDriverByType(info: AssignDriverInfo, type: Int, isShowLoading: Boolean = true) {

        // orderType 1 calls assignDriver and 2 or 3 calls changeDriver; each result goes to its
        // own handler.
        if (orderType == 1) {
            mViewModel.assignDriver(
                order_id = orderDetail?.id!!.toString(),
                driver_id = info.id.toString(),
                vehicle_id = type.toString()
            ).observe(
                this, AssignResultHandler(isShowLoading, this, info, 0)::invoke
            )
        }

        if (orderType == 2 || orderType == 3) {
            mViewModel.changeDriver(
                order_id = orderDetail?.id!!.toString(),
                driver_id = info.id.toString(),
                vehicle_id = type.toString()
            ).observe(
                this, ChangeResultHandler(isShowLoading, this, info)::invoke
            )
        }
    }

    /**
     * 绑定输入框内容变化监听
     *
     * @param editText    输入框
     */
    fun setEditTextChange(editText: ClearEditText) {
        // A single leading zero is removed when it is not part of "0.": "05" becomes "5", while
        // "0" and "0.5" are kept. Because setText emits again, "007" becomes "07" and then "7" on
        // the next pass.
        editText.textChangeFlow().debounce(300).flowOn(Dispatchers.IO).onEach {
            val input = editText.text.toString().trim()
            if (input.startsWith("0") && !input.startsWith("0.") && input.length > 1) {
                val newInput = input.substring(1)
                editText.setText(newInput)
            }

            // Empty fields count as "0", and text that does not parse gives null, which
            // updateTotal treats as 0. Both entered amounts are multiplied by 100; for example,
            // "12.5" becomes 1250.0. Platform money, the service fee and the company share are
            // used as stored.
            val driverSalary = mBinding.etParking.text.toString().ifEmpty { "0" }
            val tollFee = mBinding.etToll.text.toString().ifEmpty { "0" }
            val driverMoney = driverSalary.toDoubleOrNull()?.times(100)
            val homeMoney = orderDetail?.order_settlement?.platform_money
            val overMileageMoney = tollFee.toDoubleOrNull()?.times(100)
            val serviceMoney = orderDetail?.information_service_fee
            val toPayMoney = orderDetail?.card_holding_company_share

            updateTotal(
                driverMoney,
                homeMoney,
                overMileageMoney,
                serviceMoney,
                toPayMoney
            )

        }.launchIn(lifecycleScope)

    }

    /**
     * Each null part counts as defaultValue (0.0). For example, 1250.0 + null + 300.0 + 50.0 +
     * null gives 1600.0. That total is shown in large 26sp text, followed by the money unit in
     * 12sp text.
     */
    fun updateTotal(
        driverMoney: Double?,
        homeMoney: Double?,
        overMileageMoney: Double?,
        serviceMoney: Double?,
        toPayMoney: Double?
    ) {
        val totalMoney: Double =
            (driverMoney ?: defaultValue.toDouble()) + (homeMoney
                ?: defaultValue.toDouble()) + (overMileageMoney
                ?: defaultValue.toDouble()) + (serviceMoney ?: defaultValue.toDouble()) + (toPayMoney
                ?: defaultValue.toDouble())
        mBinding.tvTotal.setColorSizeText(
            formatAmount(totalMoney),
            26f, getContextString(this, com.valroren.main.R.string.money), 12f,
            ContextCompat.getColor(this, R.color.color_font_dark)
        )
    }

    /**
     * Replaces orderDetail, so the later fee recalculations and requests use this detail.
     */
    fun bindOrderDetail(driverOrderInfo: OrderDetail) {
        orderDetail = driverOrderInfo

        mBinding.tvChannelFrom.text = driverOrderInfo.purchase_partner_name
        // When from_type is 13, the platform row is hidden and the purchase order id is shown
        // instead of the order number.
        val shouldHide = driverOrderInfo.from_type == 13
        mBinding.layoutPlatform.isVisible = !shouldHide
        if (13 == driverOrderInfo.from_type) {
            mBinding.tvOrderId.text = driverOrderInfo.purchase_order_id ?: ""
        } else {
            mBinding.tvOrderId.text = driverOrderInfo.order_number ?: ""
        }


        // Type 1 addresses fill the start field and type 2 addresses fill the end field; if there
        // are several, the last one of each type wins. Null entries are skipped.
        driverOrderInfo.order_location?.forEach { location ->
            location?.let {
                if (it.type == 1) {
                    mBinding.tvStart.text = it.address
                }
                if (it.type == 2) {
                    mBinding.tvEnd.text = it.address
                }
            }
        }
        driverOrderInfo.order_settlement?.let {
            // Writing these two fields also fires their text flows, so the total is recomputed
            // about 300 ms later by the ×100 rule in setEditTextChange.
            mBinding.etParking.setText(formatAmount(it.driver_money))
            mBinding.etToll.setText(formatAmount(it.company_money))
            mBinding.tvPlatform.text = formatMoney(it.platform_money)
        }

        mBinding.tvServiceFee.text = formatMoney(driverOrderInfo.information_service_fee)
        mBinding.tvPremium.text = formatMoney(driverOrderInfo.insurance_fee)
        driverOrderInfo.vehicle_use?.let {
            mBinding.tvCarType.text = it.type_name
        }

        val driverMoney = driverOrderInfo.order_settlement?.driver_money
        val homeMoney = driverOrderInfo.order_settlement?.platform_money
        val overMileageMoney = driverOrderInfo.order_settlement?.company_money
        val serviceMoney = driverOrderInfo.information_service_fee
        val toPayMoney = driverOrderInfo.card_holding_company_share

        updateTotal(driverMoney, homeMoney, overMileageMoney, serviceMoney, toPayMoney)


        // The card-holding rows and the signage label are shown only when pickup_card_need is 1.
        if (driverOrderInfo.pickup_card_need == 1) {
            mBinding.tvSingnage.visible()
            mBinding.layoutCardHoldingFee.visible()
            mBinding.layoutPickupHoldingFee.visible()
            mBinding.layoutCompanyShare.visible()
            mBinding.tvCardHoldingFee.text = formatMoney(driverOrderInfo.card_holding_fee)
            mBinding.tvPickupHoldingFee.text =
                formatMoney(driverOrderInfo.driver_pickup_holding_fee)
            mBinding.tvCompanyShare.text = formatMoney(driverOrderInfo.card_holding_company_share)
        } else {
            mBinding.tvSingnage.gone()
            mBinding.layoutCardHoldingFee.gone()
            mBinding.layoutPickupHoldingFee.gone()
            mBinding.layoutCompanyShare.gone()
        }
    }

    /**
     * Appends the money unit string to the formatted amount.
     */
    fun formatMoney(money: Double?): String {
        return "${formatAmount(money)}${getContextString(this, com.valroren.main.R.string.money)}"
    }

    /**
     * Opening the panel turns the arrow 180° and gives the plate field focus for typing; closing
     * it puts the arrow back to 0°.
     */
    fun setPlateSearchVisible(visible: Boolean) {
        if (visible) {
            mBinding.confirmDriverItem.llPlateSearch.visible()

            mBinding.confirmDriverItem.ivArrow.rotation = 180f

            mBinding.confirmDriverItem.etPlateSearch.requestFocus()

        } else {
            mBinding.confirmDriverItem.llPlateSearch.gone()
            mBinding.confirmDriverItem.ivArrow.rotation = 0f
        }

    }

    companion object {
        /**
         * Puts the order under "model" and the type under "type", which are the keys initData
         * reads.
         */
        fun start(context: Context, item: OrderDetail, type: Int) {
            context.startActivity(
                Intent(context, ControlRoomSearchActivity::class.java).putExtra("model", item).putExtra("type", type)
            )
        }

        const val defaultValue = 0
        /**
         * disabled equal to 1 selects the tint colour; any other value selects the dark font
         * colour.
         */
        fun setTextColorByDisabled(textView: TextView, disabled: Int) {
            if (disabled == 1) {
                textView.setTextColor(
                    resColor(R.color.color_font_tint_2)
                )
            } else {
                textView.setTextColor(
                    resColor(R.color.color_font_dark)
                )
            }
        }
    }


}
