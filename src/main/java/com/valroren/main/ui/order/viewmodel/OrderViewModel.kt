/*
 * Holds the state and server calls behind the order screens: each public method calls
 * ApiManager.getApi() inside a coroutine and publishes the result to a LiveData field or to a new
 * LiveData it returns. When a response carries the redirect or cancel code, handleRedirectOrCancel
 * sets `cancelled`, and most entry points return early from then on. Detail loads get a request id
 * from detailLoadState, acceptDetailRequest drops responses older than the newest accepted one,
 * and updateOrderDetail publishes the detail and resumes a pending modification receipt. A receipt
 * is built by captureModificationBatch, started by startModificationReceipt and sent by
 * resumeModificationReceipt. cancelPendingReceipt discards it whenever the order state moves on.
 */
package com.valroren.main.ui.order.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.amap.api.maps.model.LatLng
import com.valroren.common.model.CopyOrderInfo
import com.valroren.common.model.DispatchConflictInfo
import com.valroren.common.model.Location
import com.valroren.common.model.OptionInfo
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.OrderStatus
import com.valroren.common.model.OssInfo
import com.valroren.common.model.SurplusFeeInfo
import com.valroren.common.model.UserInfo
import com.valroren.common.provider.UserServiceProvider
import com.valroren.main.ui.order.OrderDetailLoadState
import com.valroren.main.ui.order.OrderModificationNoticeState
import com.valroren.main.ui.order.OrderModificationReceiptState
import com.valroren.main.ui.order.OrderModificationTracker
import com.valroren.main.ui.order.OrderTripCoordinates
import com.valroren.framework.toast.TipsToast
import com.valroren.network.error.ERROR
import com.valroren.network.flow.safeRequest
import com.valroren.network.manager.ApiManager
import com.valroren.network.response.BaseResponse
import com.valroren.network.viewmodel.BaseViewModel
import com.valroren.user.manager.UserManager
import java.io.IOException
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.valroren.main.ui.order.viewmodel.getDispatchOrderDetail as loadDispatchOrderDetail
import com.valroren.main.ui.order.viewmodel.getAllTrace as loadAllTrace
import com.valroren.main.ui.order.viewmodel.getOptionSnatch as loadOptionSnatch
import com.valroren.main.ui.order.viewmodel.getOrderStatusLocation as loadOrderStatusLocation
import com.valroren.main.ui.order.viewmodel.getOrderWaitList as loadOrderWaitList
import com.valroren.main.ui.order.viewmodel.getRecordList as loadRecordList
import com.valroren.main.ui.order.viewmodel.getSnatchList as loadSnatchList

class OrderViewModel : BaseViewModel() {
    val waitListLiveData = MutableLiveData<List<OrderDetail>?>()
    val recordListLiveData = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<OrderDetail?>()
    val snatchListLiveData = MutableLiveData<Any?>()
    val optionSnatchLiveData = MutableLiveData<Any?>()
    val statusLocationLiveData = MutableLiveData<Any?>()
    val allTraceLiveData = MutableLiveData<Any?>()
    val phoneCheckLiveData = MutableLiveData<Any?>()
    val cancelResultLiveData = MutableLiveData<BaseResponse<Any>>()
    val dispatchOrderLiveData = MutableLiveData<Any?>()
    val callDetailLiveData = MutableLiveData<Any?>()
    val settlementLiveData = MutableLiveData<OrderDetail?>()
    val traceLiveData = MutableLiveData<Any?>()
    val jumpDetailLiveData = MutableLiveData<Any?>()
    val surplusFeeLiveData = MutableLiveData<Boolean?>()
    val driverOnLiveData = MutableLiveData<OptionInfo?>()
    val allLocationsLiveData = MutableLiveData<List<Location?>?>()
    val copyOrderLiveData = MutableLiveData<Any?>()
    val ossInfoLiveData = MutableLiveData<Any?>()
    /**
     * Tracker, notice state and load state are shared with the order UI code; detailLoadState
     * issues request ids and keeps latestRequestId and pinnedRequest.
     */
    internal val modificationTracker = OrderModificationTracker()
    internal val modificationNoticeState = OrderModificationNoticeState()
    internal val detailLoadState = OrderDetailLoadState()
    /**
     * Holds the request id of the last accepted detail, not a clock time.
     */
    var detailTimestamp = 0L
        private set
    /**
     * Its generation counter is incremented by cancelPendingReceipt, and isCurrentBatch is checked
     * before a receipt starts or continues.
     */
    private val receiptState = OrderModificationReceiptState()
    private var modificationReceiptJob: Job? = null
    /**
     * At most one receipt is pending; it stays set after a failed attempt, so a later
     * resumeModificationReceipt can retry it.
     */
    private var pendingReceipt: PendingModificationReceipt? = null
    /**
     * Set to true only by handleRedirectOrCancel here, and nothing in this class clears it.
     */
    var cancelled = false
    val orderDetailLiveData = MutableLiveData<OrderDetail?>()
    /**
     * The same LiveData instance as orderDetailLiveData under a second name.
     */
    val modifiedOrderDetail = orderDetailLiveData
    val assignResultLiveData = MutableLiveData<Any?>()
    val assignDriverListLiveData = MutableLiveData<Any?>()
    val detailLoadLiveData = MutableLiveData<Boolean>()
    val snatchResultLiveData = MutableLiveData<Any?>()
    val refreshResultLiveData = MutableLiveData<Any?>()
    val jumpPhoneCheckLiveData = MutableLiveData<Any?>()
    val detailPollingLiveData = MutableLiveData<Any?>()
    val availableDriversLiveData = MutableLiveData<Any?>()
    val surplusFeeStateLiveData = MutableLiveData<SurplusFeeState>()
    private var surplusFeeJob: Job? = null
    /**
     * Incremented by every calculateSurplusFee call, so only the newest request's result is
     * published.
     */
    var surplusFeeRequestId = 0L
    val pollingOrderLiveData = MutableLiveData<Any?>()
    private var globalPollingJob: Job? = null

    /**
     * Both fields null is the reset state published while a calculation starts.
     */
    data class SurplusFeeState(val fees: SurplusFeeInfo? = null, val error: String? = null)

    /**
     * ossUrl caches the uploaded route so a retry skips the upload; retryAfter is compared with
     * SystemClock.elapsedRealtime(), and its default of 0 allows an immediate attempt.
     */
    data class PendingModificationReceipt(
        val batch: OrderModificationReceiptState.Batch,
        val json: String?,
        val latitude: Double?,
        val longitude: Double?,
        var ossUrl: String? = null,
        var retryAfter: Long = 0,
    )

    /**
     * The tracker check runs even after cancellation. The detail is published only when the
     * tracker returns a candidate and the detail has both trip locations; otherwise null is
     * published.
     */
    fun applyModificationResult(orderId: String, detail: OrderDetail?) {
        val result = modificationTracker.checkModification(orderId, detail)
        if (cancelled) return
        val candidate = result.candidate
        if (candidate != null) cancelPendingReceipt()
        orderDetailLiveData.value =
            if (candidate == null || !OrderTripCoordinates.hasBothLocations(detail)) null else detail
    }

    /**
     * Uses a non-pinned request id. A failed request reaches handleRedirectOrCancel only if that
     * request is still the newest. A response without data is ignored.
     */
    fun getDetailPoling(orderId: String) {
        if (cancelled) return
        val requestId = detailLoadState.nextRequestId(false)
        launchUI({ if (acceptDetailRequest(requestId)) handleRedirectOrCancel(it.code, it.message) }) {
            val detail = ApiManager.getApi().getOrderDetail(orderId).data ?: return@launchUI
            if (acceptDetailRequest(requestId)) detailPollingLiveData.value = updateOrderDetail(detail, requestId)
        }
    }

    /**
     * Returns false only when cancelled. A pending receipt is dropped when the status differs from
     * the previously published detail, or when the coordinates for index 1 or 2 differ. For
     * example, same status and same index-1 point but a changed index-2 point drops it.
     */
    internal fun updateOrderDetail(orderDetail: OrderDetail, requestId: Long): Boolean {
        if (cancelled) return false
        val previous = detailLiveData.value
        if (previous != null) {
            val statusChanged = previous.order_status?.order_status != orderDetail.order_status?.order_status
            if (statusChanged) cancelPendingReceipt()
            else if ((1..2).any {
                    OrderTripCoordinates.findCoordinates(
                        it, previous.order_location
                    ) != OrderTripCoordinates.findCoordinates(it, orderDetail.order_location)
                }) cancelPendingReceipt()
        }
        modificationNoticeState.detail = orderDetail
        // Recording the id here means detailTimestamp always matches the detail now in
        // detailLiveData.
        detailTimestamp = requestId
        detailLiveData.value = orderDetail
        // Each accepted detail gives a pending receipt another chance to send, subject to its job
        // and retryAfter checks.
        resumeModificationReceipt()
        return true
    }

    fun cancelPendingReceipt() {
        // Incrementing the generation before dropping the job and the receipt keeps an older batch
        // from passing isCurrentBatch.
        receiptState.generation += 1L
        modificationReceiptJob?.cancel()
        modificationReceiptJob = null
        pendingReceipt = null
    }

    /**
     * Uses identity (===), not data-class equality, so a replaced receipt with identical fields no
     * longer counts as pending.
     */
    fun isReceiptPending(receipt: PendingModificationReceipt) =
        !cancelled && pendingReceipt === receipt && receiptState.isCurrentBatch(receipt.batch)

    /**
     * Each call returns a new LiveData that receives false on a request error; a null perHookFee
     * is sent as an empty string.
     */
    fun setSettlementMoney(
        order_id: String,
        driver_money: String,
        company_money: String,
        perHookFee: String?
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        launchUI({
            data.value = false
        }) {
            data.value = ApiManager.getApi()
                .setSettlementMoney(order_id, driver_money, company_money, perHookFee.orEmpty()).isSuccess()
        }
        return data
    }

    fun signUploadSign(scene: String, path: String?): MutableLiveData<OssInfo> {
        val data = MutableLiveData<OssInfo>()
        viewModelScope.launch {
            // Any failure is swallowed and the returned LiveData is never set.
            kotlin.runCatching { ApiManager.getApi().signUploadSign(scene, "json", path.orEmpty()).data }
                .onSuccess {
                    data.value = it
                }
        }
        return data
    }

    /**
     * Same pattern as setSettlementMoney, for day-rent orders.
     */
    fun dayRentOrderSetSettlementMoney(
        order_id: String,
        driver_money: String,
        company_money: String,
        perHookFee: String?
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        launchUI({
            data.value = false
        }) {
            data.value = ApiManager.getApi()
                .dayRentOrderSetSettlementMoney(order_id, driver_money, company_money, perHookFee.orEmpty()).isSuccess()
        }
        return data
    }

    /**
     * Keeps the passed-in detail for the success screen, then publishes the response; a request
     * that fails outright publishes nothing.
     */
    fun snatchOrder(orderId: String?, value: OrderDetail?) {
        launchUI({ handleRedirectOrCancel(it.code, it.message) }) {
            val response = ApiManager.getApi().snatch(orderId)
            // The passed detail is set before the snatch result, so observers of
            // snatchResultLiveData can already read it.
            copyOrderLiveData.value = value
            snatchResultLiveData.value = response
        }
    }

    fun driverOn(): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        launchUI({
            data.value = false
        }) {
            data.value = ApiManager.getApi().driverStatusOn().isSuccess()
        }
        return data
    }

    /**
     * Uses a pinned request id. An allocated order found by fetchOrderData takes precedence over
     * orderId, so the published detail can belong to a different order. Global polling starts only
     * when the detail is accepted, published and active.
     */
    fun getDetail(orderId: String, loading: Boolean) {
        if (cancelled) return
        val requestId = detailLoadState.nextRequestId(true)
        viewModelScope.launch {
            if (loading) detailLoadLiveData.value = true
            val value = fetchOrderData() ?: kotlin.runCatching {
                ApiManager.getApi().getOrderDetail(orderId).data
            }.getOrNull()
            if (value != null && acceptDetailRequest(requestId) && updateOrderDetail(value, requestId) &&
                isOrderActive(value, true)
            ) startGlobalPolling()
            // Cleared on every path that reaches here, including when nothing was fetched.
            if (loading) detailLoadLiveData.value = false
        }
    }

    fun getDetailJumpPhoneCheck(orderId: String) {
        if (cancelled) return
        launchUI({ handleRedirectOrCancel(it.code, it.message) }) {
            // Publishes the full response to assignResultLiveData, not to jumpPhoneCheckLiveData.
            assignResultLiveData.value = ApiManager.getApi().getOrderDetail(orderId)
        }
    }

    fun availableForDispatch(orderId: Int, plateNoKeyword: String) {
        val data = availableDriversLiveData
        viewModelScope.launch {
            // The third argument is always null, and a failed request leaves
            // availableDriversLiveData unchanged.
            kotlin.runCatching { ApiManager.getApi().availableForDispatch(orderId, plateNoKeyword, null) }
                .onSuccess {
                    data.value = it
                }
        }
    }

    fun getDispatchOrderDetail(order_id: String) {
        // Delegates to the aliased extension function; it runs in viewModelScope and stops when
        // the ViewModel is cleared.
        viewModelScope.launch { loadDispatchOrderDetail(order_id) }
    }

    fun callDetailInfo(orderId: String) {
        viewModelScope.launch { callDetailInfoCoroutine(orderId) }
    }

    /**
     * Behaves exactly like callDetailInfo.
     */
    fun orderCommit(orderId: String) = callDetailInfo(orderId)

    fun getAllTrace(orderId: String) {
        viewModelScope.launch { loadAllTrace(orderId) }
    }

    /**
     * Defaults send "0" for the toll and parking fees, an empty distance, and 0 for isShowDialog
     * and overtimeMin.
     */
    fun orderRefresh(
        order_id: String,
        order_status: String,
        order_sub_status: String,
        tollCharge: String = "0",
        parkingFee: String = "0",
        overdistanceKm: String = "",
        isShowDialog: Int = 0,
        overtimeMin: Int = 0
    ) {
        launchUI({ handleRedirectOrCancel(it.code, it.message) }) {
            // The argument order differs from this method's parameters: isShowDialog (is_driver_off)
            // comes between the status and fee values.
            orderRefresh(
                order_id,
                order_status,
                order_sub_status,
                isShowDialog,
                tollCharge,
                parkingFee,
                overtimeMin,
                overdistanceKm
            )
        }
    }

    fun getOptionSnatch(orderId: Int) {
        viewModelScope.launch { loadOptionSnatch(orderId) }
    }

    fun getOrderStatusLocation(orderId: String) {
        viewModelScope.launch { loadOrderStatusLocation(orderId) }
    }

    fun userInfo(): MutableLiveData<UserInfo> {
        val data = MutableLiveData<UserInfo>()
        launchUI({
            data.value = null
        }) {
            // A request error publishes null.
            data.value = ApiManager.getApi().userInfo().data
        }
        return data
    }

    fun assignDriver(
        order_id: String,
        driver_id: String,
        vehicle_id: String
    ): MutableLiveData<Boolean> {
        // assignDriver and changeDriver publish isSuccess(), with false on error;
        // checkDispatchConflict publishes the data field, with null on error.
        val data = MutableLiveData<Boolean>()
        launchUI({
            data.value = false
        }) {
            data.value = ApiManager.getApi().assignDriver(order_id, driver_id, vehicle_id).isSuccess()
        }
        return data
    }

    fun assignDriverList(
        customer_id: String,
        startPage: Int,
        pageSize: Int,
        q: Int,
        keyword: String?,
        driver_type: String
    ) {
        viewModelScope.launch {
            // The extension takes keyword, q, startPage and pageSize in that order, unlike this
            // method's parameters.
            assignDriverListRequest(customer_id, keyword.orEmpty(), q, startPage, pageSize, driver_type)
        }
    }

    fun assignList(page: Int, type: Int, search: String?) {
        viewModelScope.launch { assignListRequest(page, search.orEmpty(), type) }
    }

    fun checkDispatchConflict(
        order_id: String,
        driver_id: String,
        vehicle_id: String
    ): MutableLiveData<DispatchConflictInfo> {
        val data = MutableLiveData<DispatchConflictInfo>()
        launchUI({
            data.value = null
        }) {
            data.value = ApiManager.getApi().checkDispatchConflict(order_id, driver_id, vehicle_id).data
        }
        return data
    }

    fun changeDriver(
        order_id: String,
        driver_id: String,
        vehicle_id: String
    ): MutableLiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        launchUI({
            data.value = false
        }) {
            data.value = ApiManager.getApi().changeDriver(order_id, driver_id, vehicle_id).isSuccess()
        }
        return data
    }

    /**
     * Returns whatever the aliased extension returns; nothing is launched here.
     */
    fun getRecordList(status: Int) = loadRecordList(status)

    /**
     * 获取待派
     */
    fun getOrderWaitList(status: Int) = loadOrderWaitList(status)

    fun getSnatchList(
        pageNum: Int, orderId: Int, type: String?, year: String?,
        month: String?, day: String?,
    ) = loadSnatchList(pageNum, orderId, type.orEmpty(), year.orEmpty(), month.orEmpty(), day.orEmpty())

    fun calculateSurplusFee(
        orderId: String,
        waitTime: Long?,
        overdistanceKm: BigDecimal?
    ) {
        // Allocating the id, cancelling the previous job and publishing an empty state happen
        // first, so even an invalid call supersedes any earlier one.
        val requestId = ++surplusFeeRequestId
        surplusFeeJob?.cancel()
        surplusFeeStateLiveData.value = SurplusFeeState()
        // Requires a numeric order id and non-negative wait time and distance; for example,
        // orderId "12a" fails toLongOrNull and goes straight to the error state.
        if (orderId.toLongOrNull() != null && waitTime != null && waitTime >= 0L &&
            overdistanceKm != null && overdistanceKm >= BigDecimal.ZERO
        ) {
            surplusFeeJob = viewModelScope.launch {
                kotlin.runCatching {
                    // The distance is sent as a plain string, so a BigDecimal such as 1E+1 goes
                    // out as "10".
                    ApiManager.getApi().calcSurplusFee(orderId, waitTime, overdistanceKm.toPlainString()).data
                }.onSuccess {
                    // runCatching also catches the CancellationException of a superseded job, and
                    // this id check keeps that exception from overwriting the newer state.
                    if (requestId == surplusFeeRequestId) surplusFeeStateLiveData.value = SurplusFeeState(it)
                }.onFailure { error ->
                    if (requestId == surplusFeeRequestId) {
                        surplusFeeStateLiveData.value = SurplusFeeState(error = error.message)
                    }
                }
            }
            return
        }
        // The validation message shown when an argument is missing or out of range.
        surplusFeeStateLiveData.value = SurplusFeeState(error = "请填写有效的超时长和超距离")
    }

    fun copyOrderInfo(
        res: Int,
        orderId: Int
    ): MutableLiveData<BaseResponse<CopyOrderInfo>> {
        var data = MutableLiveData<BaseResponse<CopyOrderInfo>>()
        launchUI(
            {
                // A request error publishes null instead of a response.
                data.value = null
            }
        ) {
            data.value = ApiManager.getApi().copyOrderInfo(res, orderId)
        }
        return data
    }

    /**
     * True whenever both trip locations are present. Otherwise it needs a status,
     * fallbackToStatus, runStatus() false and a status value known to OrderEnumStatus; a null
     * status value returns false.
     */
    fun isOrderActive(
        orderDetail: OrderDetail?,
        fallbackToStatus: Boolean,
    ): Boolean {
        if (OrderTripCoordinates.hasBothLocations(orderDetail)) return true
        val orderStatus: OrderStatus = orderDetail?.order_status ?: return false
        return fallbackToStatus && !orderStatus.runStatus() &&
                OrderEnumStatus.getStatus(orderStatus.order_status ?: return false) != null
    }

    /**
     * Returns the last allocated order whose id is not yet in the stored "order_id_set".
     */
    internal suspend fun fetchOrderData(): OrderDetail? {
        try {
            // Only the first page of 10 from the "allocation" list is checked.
            val response = ApiManager.getApi().getOrderWaitList(1, 10, "allocation")
            if (response != null && response.isSuccess()) {
                var allocated: OrderDetail? = null
                response.data?.data?.forEach { detail ->
                    val order = detail.order
                    if (order != null && order.is_allocation == 1) {
                        // A missing order id throws here, and the catch below turns the whole call
                        // into null.
                        val orderId = detail.order_status?.order_id!!
                        val knownIds = UserManager.mmkv.f("order_id_set", null)
                        if (knownIds == null || !knownIds.contains(orderId)) {
                            allocated = detail
                        }
                    }
                }
                return allocated
            }
        } catch (e: Exception) {
            // a failed request counts as no allocated order
        }
        return null
    }

    /**
     * Returns false for every other code, including null, and changes no state. On a match it
     * stops pending work, clears the saved and modified records, publishes null to
     * orderDetailLiveData and the error to cancelResultLiveData.
     */
    fun handleRedirectOrCancel(code: Int?, message: String?): Boolean {
        val error = ERROR.CODE_ORDER_REDIRECT
        if (code != error.code && code != ERROR.CODE_ORDER_CANCEL.code) return false
        cancelled = true
        cancelPendingReceipt()
        detailLoadState.pinnedRequest = null
        modificationNoticeState.savedRecords.clear()
        modificationNoticeState.modifiedRecords.clear()
        modificationNoticeState.detail = null
        orderDetailLiveData.value = null
        cancelResultLiveData.value = BaseResponse(null, code ?: error.code, message ?: "")
        return true
    }

    fun startModificationReceipt(
        batch: OrderModificationReceiptState.Batch,
        json: String?,
        latitude: Double?,
        longitude: Double?
    ) {
        // A batch that is stale or arrives after cancellation is ignored; otherwise any running
        // job is replaced, and the new receipt starts without an ossUrl, so the route is uploaded
        // again.
        if (!cancelled && receiptState.isCurrentBatch(batch)) {
            modificationReceiptJob?.cancel()
            modificationReceiptJob = null
            pendingReceipt = PendingModificationReceipt(batch, json, latitude, longitude)
            resumeModificationReceipt()
        }
    }

    fun resumeModificationReceipt() {
        val receipt = pendingReceipt ?: return
        if (isReceiptPending(receipt)) {
            val job = modificationReceiptJob
            // Starts only when no job is active and the retry time has passed, so repeated calls
            // do not run sends in parallel.
            if ((job == null || !job.isActive) && SystemClock.elapsedRealtime() >= receipt.retryAfter) {
                modificationReceiptJob = viewModelScope.launch {
                    // A failed upload ends this attempt but keeps pendingReceipt, so a later
                    // resume retries the upload.
                    val ossUrl = receipt.ossUrl ?: uploadModificationRoute(receipt) ?: return@launch
                    receipt.ossUrl = ossUrl
                    // Each target with a saved record still waiting is reported; the receipt ends
                    // once all are accepted.
                    for (target in receipt.batch.targets) {
                        // Targets whose keys were all removed by an earlier accepted send are
                        // skipped on a retry.
                        if (target.keys.none(modificationNoticeState.savedRecords::containsKey)) continue
                        val response = safeRequest({ handleRedirectOrCancel(it.code, it.message) }) {
                            resumeModificationReceiptRequest(receipt, ossUrl, target)
                        }
                        // Rechecked after each suspending request because the receipt may have
                        // been cancelled or replaced in the meantime.
                        if (!isReceiptPending(receipt) || response?.isSuccess() != true) return@launch
                        target.keys.forEach(modificationNoticeState.savedRecords::remove)
                    }
                    pendingReceipt = null
                }
            }
        }
    }

    /**
     * Returns null when the sign request fails, the receipt is no longer pending, or the upload
     * throws IOException; other exceptions are not caught here.
     */
    private suspend fun uploadModificationRoute(receipt: PendingModificationReceipt): String? {
        val sign = safeRequest({ handleRedirectOrCancel(it.code, it.message) }) {
            uploadModificationRouteSign().data
        }
        if (sign == null || !isReceiptPending(receipt)) return null
        return try {
            withContext(Dispatchers.IO) {
                ModificationRouteUpload(receipt, sign).invoke()
            }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Returns null when cancelled, when a notice is still pending, or when the current status is
     * outside the three handled ones. Stage 1 means going to pickup; stage 2 means arrived at
     * pickup or going to the destination.
     */
    fun captureModificationBatch(orderId: String): OrderModificationReceiptState.Batch? {
        if (!cancelled) {
            if (modificationNoticeState.buildNotice() == null) {
                val orderStatus = detailLiveData.value?.order_status?.order_status
                val stage = when (orderStatus) {
                    OrderEnumStatus.GOING_TO_PICKUP.status -> 1
                    OrderEnumStatus.ARRIVED_AT_PICKUP.status, OrderEnumStatus.GOING_TO_DESTINATION.status -> 2
                    else -> return null
                }
                return receiptState.buildBatch(stage, orderId, modificationNoticeState.restoreSavedRecords())
            }
        }
        return null
    }

    /**
     * Accepts ids equal to or above the newest accepted one; with latest 5, a response for 4 is
     * dropped and a second one for 5 passes.
     */
    fun acceptDetailRequest(requestId: Long): Boolean {
        if (!cancelled) {
            val loadState = detailLoadState
            if (requestId >= loadState.latestRequestId) {
                loadState.latestRequestId = requestId
                return true
            }
        }
        return false
    }

    /**
     * The result goes to surplusFeeLiveData: true when the tail matches; otherwise the server's
     * message is shown and false is set.
     */
    fun checkPhone(order_id: String, phone: String?) {
        launchUI({ handleRedirectOrCancel(it.code, it.message) }) {
            val response = ApiManager.getApi().checkPhone(order_id, phone.orEmpty())
            phoneCheckLiveData.value = response
            if (response.isSuccess()) {
                surplusFeeLiveData.value = true
            } else if (!handleRedirectOrCancel(response.code, response.message)) {
                TipsToast.showTips(response.message)
                surplusFeeLiveData.value = false
            }
        }
    }

    fun createTrace(order_id: String) {
        // Errors are ignored and the response is discarded.
        launchUI({ }) {
            ApiManager.getApi().createTrace(order_id)
        }
    }

    fun jsonToPoint(type: Int, url: String): MutableLiveData<List<LatLng>> {
        val data = MutableLiveData<List<LatLng>>()
        // For an empty url the returned LiveData is never set.
        if (url.isEmpty()) return data

        // Runs on the IO dispatcher, so results are posted with postValue; any failure posts an
        // empty list.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                jsonToPoint(url, type, data)
            }.onFailure {
                data.postValue(mutableListOf())
            }
        }
        return data
    }

    /**
     * Without a driver jwt nothing is fetched. The job runs in the process lifecycle scope, so it
     * outlives this ViewModel. Each call replaces the previous job; it polls while the app is in the foreground.
     */
    fun startGlobalPolling() {
        if (UserServiceProvider.getDriverInfo()?.jwt.isNullOrEmpty()) return
        globalPollingJob?.cancel()
        globalPollingJob = ProcessLifecycleOwner.get().lifecycleScope.launch { globalPollingLauncher() }
    }

    /**
     * 司机端主动上传经纬度信息
     */
    fun upMapInfo(
        orderState: Int,
        lat: Double?,
        lon: Double?,
        order_id: String,
        oss_url: String
    ) {
        // Fire-and-forget after the cancel check: the extra arguments are fixed at 0 and null, and
        // failures are swallowed.
        if (cancelled) return
        viewModelScope.launch {
            kotlin.runCatching {
                ApiManager.getApi().upMapInfo(lat, lon, order_id, oss_url, orderState, 0, null)
            }
        }
    }

    /**
     * 司机端偏离路线提交接口
     */
    fun upDeviationRoute(
        orderState: Int,
        lat: Double?,
        lon: Double?,
        orderId: String,
        ossUrl: String
    ) {
        // Same pattern as upMapInfo: skipped once cancelled, with failures swallowed.
        if (cancelled) return
        viewModelScope.launch {
            kotlin.runCatching {
                ApiManager.getApi().upDeviationRoute(orderId, ossUrl, lat, lon, orderState)
            }
        }
    }

    fun upOrderSurplusDistance(orderStatus: Int, useTime: Int, orderId: String) {
        // Skipped once cancelled; errors are discarded.
        if (cancelled) return
        viewModelScope.launch {
            kotlin.runCatching {
                ApiManager.getApi().upOrderSurplusDistance(orderId, orderStatus, useTime)
            }
        }
    }

    fun driverLogUp(orderId: String?) {
        // Unlike the other upload calls, this one is not gated by `cancelled`; a null order id is
        // sent as an empty string.
        viewModelScope.launch {
            kotlin.runCatching {
                ApiManager.getApi().driverLogUp(orderId.orEmpty())
            }
        }
    }
}
