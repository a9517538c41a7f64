/*
 * Loads the order detail for one request, stamped with a sequence time, and decides whether to
 * show it. loadState.lastLoadTime drops responses that arrive out of order. While the order is
 * running, a detail without both trip coordinates is parked in actionLiveData, and
 * lastRefreshMillis holds its stamp. An older full response may replace the parked detail only if
 * it confirms it. An accepted detail resets the per-status view-model state, records any new trip
 * modification, is published to detailLiveData and may raise a trip notice.
 */
package com.valroren.main.ui.order.viewmodel

import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.main.ui.order.OrderModificationTracker
import com.valroren.main.ui.order.OrderTripCoordinates
import com.valroren.network.flow.requestFlow
import com.valroren.network.manager.ApiManager

internal suspend fun loadDetailSequence(viewModel: OrderDetailV2ViewModel, sequence: Long, fullLoad: Boolean) {
    // Errors act only for a request at least as new as the last handled one, and they claim that
    // stamp. The toast shows only on a full load that was not handled as a cancel or redirect.
    val pendingDetail = requestFlow<OrderDetail>(errorBlock = { code, message ->
        if (!viewModel.hasError() && sequence >= viewModel.loadState.lastLoadTime) {
            viewModel.loadState.lastLoadTime = sequence
            if (!viewModel.handleCancelOrRedirect(code, message) && fullLoad) {
                TipsToast.showToast(message)
            }
        }
    }) {
        ApiManager.getApi().getOrderDetail(viewModel.orderId)
    }
    val loadedDetail = pendingDetail ?: return
    val currentStatus = loadedDetail.order_status?.order_status?.let { OrderEnumStatus.getStatus(it) }
    val isWaitingModification = currentStatus != null && loadedDetail.order_status?.runStatus() == false
    val isArrivedAtDestination = loadedDetail.order_status?.order_status == OrderEnumStatus.ARRIVED_AT_DESTINATION.status

    // Checked again after the await, because another error or a newer load may have landed
    // meanwhile.
    if (viewModel.hasError() || sequence < viewModel.loadState.lastLoadTime) {
        return
    }
    // A detail without coordinates is parked only while nothing is shown yet, the order is running
    // and it is newer than the detail already parked. Otherwise it is ignored.
    if (!isWaitingModification && !isArrivedAtDestination && !OrderTripCoordinates.hasBothLocations(loadedDetail)) {
        if (viewModel.detailLiveData.value == null &&
            sequence > viewModel.lastRefreshMillis &&
            loadedDetail.order_status?.runStatus() == true
        ) {
            // lastRefreshMillis is 0 only before the first detail is parked, so this is logged
            // once.
            if (viewModel.lastRefreshMillis == 0L) {
                LogUtil.log(
                    10,
                    "order_detail_waiting_for_coordinates orderId=${viewModel.orderId} stage=${loadedDetail.order_status?.order_status}",
                    "OrderRoute"
                )
            }
            viewModel.lastRefreshMillis = sequence
            viewModel.actionLiveData.value = loadedDetail
        }
        return
    }
    val actionDetail = viewModel.actionLiveData.value
    var detail = loadedDetail
    if (actionDetail != null && sequence < viewModel.lastRefreshMillis) {
        // An older response only counts if it confirms the newer pending detail; missing coordinates
        // of location types 1 and 2 are taken over from it
        val stableDetail =
            if (actionDetail.order_status?.order_status == detail.order_status?.order_status) {
                actionDetail.order_location?.let { actionLocations ->
                    val stableLocations = ArrayList(actionLocations)
                    // For each of types 1 and 2, every non-blank address, detail_address or
                    // poi_code must match the response's trimmed value. Example: the parked detail
                    // has address "A" and no coordinates, and the response has "A" at a point. Its
                    // latitude and longitude are copied in and the type matches.
                    val allMatched = (1..2).all { type ->
                        val index = stableLocations.indexOfFirst { it?.type == type }
                        // indexOfFirst gives -1 for a missing type, getOrNull turns that into
                        // null, and the type fails.
                        val stable = stableLocations.getOrNull(index) ?: return@all false
                        val pendingLocation =
                            detail.order_location?.firstOrNull { it?.type == type } ?: return@all false
                        val pendingCoordinate =
                            OrderTripCoordinates.findCoordinates(type, detail.order_location) ?: return@all false
                        val address = stable.address?.trim().orEmpty()
                        val detailAddress = stable.detail_address?.trim().orEmpty()
                        val poiCode = stable.poi_code?.trim().orEmpty()
                        val sameAddress = (address.isEmpty() || address == pendingLocation.address?.trim()) &&
                            (detailAddress.isEmpty() || detailAddress == pendingLocation.detail_address?.trim()) &&
                            (poiCode.isEmpty() || poiCode == pendingLocation.poi_code?.trim())
                        if (!sameAddress) {
                            false
                        } else {
                            val stableCoordinate = OrderTripCoordinates.findCoordinates(type, stableLocations)
                            if (stableCoordinate != null) {
                                stableCoordinate == pendingCoordinate
                            } else if (address.isEmpty() && detailAddress.isEmpty() && poiCode.isEmpty()) {
                                // With no coordinates and no address fields, there is nothing to
                                // confirm, so the response is refused.
                                false
                            } else {
                                stableLocations[index] = stable.copy(
                                    latitude = pendingLocation.latitude,
                                    longitude = pendingLocation.longitude,
                                )
                                true
                            }
                        }
                    }
                    if (allMatched) actionDetail.copy(order_location = stableLocations) else null
                }
            } else {
                null
            }
        // A response that does not confirm the parked detail is dropped. The stable copy of the
        // parked detail is applied in its place.
        detail = stableDetail ?: return
    }
    // A merged detail takes the parked stamp. For example, sequence 100 with lastRefreshMillis 150
    // gives 150, which newer loads must then beat.
    val detailTime = maxOf(sequence, viewModel.lastRefreshMillis)
    if (detailTime < viewModel.loadState.lastLoadTime) {
        return
    }
    viewModel.loadState.lastLoadTime = detailTime
    // The history job is kept only while the order is completed.
    if (detail.order_status?.order_status != OrderEnumStatus.COMPLETED.status) {
        viewModel.historyJob?.cancel()
        viewModel.historyJob = null
    }
    viewModel.detailVersion = detailTime
    if (detail.order_status?.order_status != viewModel.submitLock) {
        viewModel.submitLock = null
    }
    if (detail.order_status?.order_status != OrderEnumStatus.ARRIVED_AT_PICKUP.status) {
        viewModel.busy = false
    }
    // Modification state is reset when the status changes, or when the coordinates of type 1 or
    // type 2 differ from those shown now.
    viewModel.detailLiveData.value?.let { previous ->
        val sameStatus = previous.order_status?.order_status == detail.order_status?.order_status
        val changedCoordinates = if (sameStatus) {
            (1..2).any { type ->
                OrderTripCoordinates.findCoordinates(type, previous.order_location) !=
                    OrderTripCoordinates.findCoordinates(type, detail.order_location)
            }
        } else {
            true
        }
        if (changedCoordinates) {
            viewModel.resetModificationState()
        }
    }
    viewModel.noticeState.detail = detail
    val modification = viewModel.modificationTracker.checkModification(viewModel.orderId, detail)
    val candidate = modification.candidate
    // Each candidate key is recorded once. Missing before and after coordinates are stored as
    // empty strings.
    val tripChanged = if (candidate != null && !viewModel.candidates.containsKey(candidate.key)) {
        viewModel.resetModificationState()
        viewModel.candidates[candidate.key] = candidate
        viewModel.noticeState.recordModification(
            OrderModificationTracker.Candidate(
                key = candidate.key,
                record = candidate.record.copy(
                    before_latitude = candidate.record.before_latitude.orEmpty(),
                    before_longitude = candidate.record.before_longitude.orEmpty(),
                    after_latitude = candidate.record.after_latitude.orEmpty(),
                    after_longitude = candidate.record.after_longitude.orEmpty(),
                ),
            ),
            detail,
        )
        true
    } else {
        false
    }
    viewModel.detailLiveData.value = detail
    // Publishing a full detail ends the parked state.
    if (viewModel.actionLiveData.value != null) {
        viewModel.actionLiveData.value = null
    }
    if (viewModel.hasError()) {
        return
    }
    // A notice is raised only when this load recorded a new candidate.
    if (tripChanged) {
        viewModel.tripLiveData.value = viewModel.noticeState.buildNotice()
    }
    viewModel.resumeModificationReceipt()
}
