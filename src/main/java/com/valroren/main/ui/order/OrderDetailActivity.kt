/*
 * Drives a driver's order screen that shows the trip on an AMap map and runs turn-by-turn
 * navigation to the pickup or destination. Order detail is polled every 500 ms and delivered
 * through LiveData observers and event-bus subscriptions. Every route goes the same way: planRoute
 * records a revision-numbered request in routePlanState, runNextRoutePlan sends it to AMapNavi,
 * and the SDK's success or failure callback hands the result to finishManagedRoute, which accepts
 * it, drops it as stale, schedules a retry or shows a dialog. Accepted routes reach changeRoute,
 * which draws the path, starts navigation when the order calls for it, and submits either an
 * address-change receipt or a one-time track upload. An address-change reminder runs a
 * three-second countdown, and a manual tap and the timer share one pending action, so the action
 * runs once. Teardown sets isReleased and mViewModel.cancelled, which every callback and coroutine
 * checks before it touches the UI or the SDK.
 */
package com.valroren.main.ui.order

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.amap.api.navi.view.RouteOverLay
import com.biubiu.eventbus.core.EventBusCore
import com.biubiu.eventbus.store.ApplicationScopeViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.hjq.permissions.tools.PermissionApi
import com.valroren.common.dialog.LocationDialog
import com.valroren.common.dialog.MessageTipDialog
import com.valroren.common.event.CheckPhoneEvent
import com.valroren.common.event.LocationEvent
import com.valroren.common.model.Order
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.OrderLocation
import com.valroren.common.model.OssPointInfo
import com.valroren.common.model.SceneEnum
import com.valroren.common.provider.MainServiceProvider
import com.valroren.framework.base.BaseMvvmActivity
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.getArrivalText
import com.valroren.framework.ext.getString2
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.mergeInto
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.toJson2
import com.valroren.framework.ext.toJsonObject
import com.valroren.framework.ext.visible
import com.valroren.framework.log.LogUtil
import com.valroren.framework.toast.TipsToast
import com.valroren.main.R
import com.valroren.main.databinding.ActivityOrderDetailBinding
import com.valroren.main.recording.AudioRecordService
import com.valroren.main.recording.RecordingUploadManager
import com.valroren.main.ui.order.adapter.OrderRouteAdapter
import com.valroren.main.ui.order.viewmodel.OrderViewModel
import com.valroren.main.ui.order.viewmodel.recordOrderRouteStart
import com.valroren.main.ui.order.viewmodel.waitForAdmission
import com.valroren.main.utils.LocationUtil
import com.valroren.main.utils.NaviUtil
import com.valroren.user.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 司机订单详情
 */
class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>(),
    AMapNaviListener, AMapNaviViewListener {
    /**
     * Set from the map view in initView and set to null in onDestroy; zoomToRoutePoints
     * dereferences it with !!, so drawRoute checks it for null before calling there.
     */
    var map: AMap? = null
    /**
     * Holds the AMapNavi singleton once initNavi succeeds; it is null before that, after a failed
     * init and after releaseNavi, which is why calls on it go through ?. and fall back to false or
     * do nothing.
     */
    var navi: AMapNavi? = null
    var defaultFromLatLng = LatLng(31.23271, 121.37032)
    var defaultToLatLng = LatLng(31.19268, 121.32152)
    /**
     * Receives each accepted path through setAMapNaviPath in changeRoute; it is created in
     * initView with the start and end markers turned off.
     */
    var routeOverlay: RouteOverLay? = null
    /**
     * Read from the "id" extra in initView and kept as "" when the extra is absent; it also forms
     * the keys for the per-order track-upload flags.
     */
    var orderId: String = ""
    var orderType: String = ""
    /**
     * changeRoute uses this to choose between hiding the back button and drawing the path by hand;
     * onNaviInfoUpdate uses it to show or hide both navigation panels.
     */
    var isNaviModeActive = false

    /**
     * The last expected route drawn by drawRoute, used only to fit the camera; an actual-route
     * draw (answerType 1) leaves it unchanged.
     */
    val routePoints = arrayListOf<LatLng>()
    var routeMode = 2
    /**
     * Limits setupMapLoadedListener to one delayed retry for the life of the activity, since
     * nothing resets it.
     */
    var retryCount = 0
    /**
     * When non-null, applied to naviView just before startNavi in changeRoute.
     */
    var naviViewOptions: AMapNaviViewOptions? = null
    /**
     * The five descriptors are built in initView and recycled in onDestroy, which first checks
     * isInitialized so that a destroy before initView does not throw.
     */
    lateinit var actualLineBitmap: BitmapDescriptor
    lateinit var blueMarkerBitmap: BitmapDescriptor
    lateinit var redMarkerBitmap: BitmapDescriptor
    lateinit var greenMarkerBitmap: BitmapDescriptor
    lateinit var expectLineBitmap: BitmapDescriptor
    var lastUpdateTime = 0L

    /**
     * 轮询间隔
     */
    val pollDelayMillis: Long = 500L

    /**
     * 轮询任务
     */
    var pollingJob: Job? = null

    /**
     * Created in initData; resetRouteState and resetOrderState check isInitialized, while
     * changeRoute and the success callback use it directly.
     */
    lateinit var orderRouteAdapter: OrderRouteAdapter

    /** 改地址提醒状态；手动确认和倒计时到期只会确认一次，以 source 区分来源。 */
    var pendingBatch: OrderModificationReceiptState.Batch? = null
    /**
     * Stops the same reminder from being shown again when a detail update brings no new
     * modification candidate; it is cleared on confirmation, on order reset and in onDestroy.
     */
    var isUpAddressReminderShown = false
    /**
     * The countdown coroutine of the visible reminder; showUpdateAddressReminder cancels the old
     * one first, so only one countdown runs.
     */
    var reminderJob: Job? = null
    /**
     * A non-null value means a reminder is waiting. confirmUpdateAddress takes it and sets it to
     * null before running it, so whichever of the tap and the timer comes second finds null and is
     * ignored.
     */
    var pendingConfirmAction: (() -> Unit)? = null

    /** 算路状态：修订号、待规划与在途请求、重试次数由状态机维护。 */
    val routePlanState = OrderRoutePlanState()
    /**
     * The delayed retry launched by finishManagedRoute; a new plan, an accepted result, an order
     * reset or destroy cancels it.
     */
    var routePlanJob: Job? = null
    /**
     * Only one failure or timeout dialog exists at a time; showRouteFailDialog dismisses the
     * previous one before it builds the next.
     */
    var routeFailDialog: AlertDialog? = null
    /**
     * The coroutine that waits for admission and then sends the queued request again; it is
     * cancelled whenever a managed route completes.
     */
    var nextRouteJob: Job? = null
    /**
     * While true, runNextRoutePlan and finishManagedRoute do nothing and planRoute shows the
     * dialog instead of dispatching; the success and failure callbacks clear it when the SDK's
     * reply to the active request finally arrives.
     */
    var isRouteTimeout: Boolean = false

    // 主动重新规划后置位，直到算路成功前忽略 SDK 自动重算的回调
    var routeSuspended: Boolean = false
    /**
     * Makes resetOrderState run once, however many cancel or reassign signals arrive.
     */
    var isOrderClosed: Boolean = false
    /**
     * Set by both onDestroy and releaseNavi; checked by isActive() and by every route callback.
     */
    var isReleased: Boolean = false
    /**
     * When both this and manualRouteId are set, the next accepted success applies this cached path
     * instead of the SDK's current path; both are cleared once navigation starts or by
     * clearManualRouteCache.
     */
    var manualRoutePath: AMapNaviPath? = null
    var manualRouteId: Int? = null
    var cachedText: String? = null
    /**
     * True while the pending plan needs a location fix and getCurrentLocation returns null.
     */
    var locationNotReady = false
    /**
     * Limits the "location not ready" toast to one per wait; it is cleared once a request is
     * dispatched or the route state is reset.
     */
    var locationTipShown = false

    /**
     * The liveness check used by coroutines and SDK callbacks; it is false once the activity is
     * finishing or destroyed, navi has been released, or the view model has marked the order
     * cancelled.
     */
    fun isActive() =
        !(isFinishing || isDestroyed || isReleased || mViewModel.cancelled)

    /**
     * AMap's MapView and AMapNaviView need each activity lifecycle callback forwarded to them;
     * this override and the next four do that for both views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mapView.onCreate(savedInstanceState)
        mBinding.naviView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
        mBinding.naviView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        mBinding.naviView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
        mBinding.naviView.onSaveInstanceState(outState)
    }

    /**
     * isReleased is set first, so any SDK or coroutine callback delivered during teardown returns
     * early; the pending receipt and the confirm action are dropped before super.onDestroy().
     */
    override fun onDestroy() {
        isReleased = true
        mViewModel.cancelPendingReceipt()
        logDebug("destroy pending=${pendingConfirmAction != null}")
        pendingConfirmAction = null
        reminderJob?.cancel()
        reminderJob = null
        super.onDestroy()
        pollingJob?.cancel()
        // The route state is invalidated before the jobs are cancelled, so a job that is still
        // running cannot dispatch a queued request.
        routePlanState.invalidate()
        nextRouteJob?.cancel()
        routeFailDialog?.dismiss()
        routePlanJob?.cancel()
        map?.clear()
        // Each descriptor is recycled only if initView got far enough to create it.
        if (::actualLineBitmap.isInitialized) actualLineBitmap.recycle()
        if (::blueMarkerBitmap.isInitialized) blueMarkerBitmap.recycle()
        if (::redMarkerBitmap.isInitialized) redMarkerBitmap.recycle()
        if (::greenMarkerBitmap.isInitialized) greenMarkerBitmap.recycle()
        if (::expectLineBitmap.isInitialized) expectLineBitmap.recycle()
        mBinding.mapView.onDestroy()
        mBinding.naviView.onDestroy()
        // releaseNavi detaches this listener and destroys the navigation singleton after the views
        // it draws into have been destroyed.
        releaseNavi()
        routeOverlay = null
        map = null
        routePoints.clear()
        pendingBatch = null
        isUpAddressReminderShown = false
        locationNotReady = false
        locationTipShown = false
    }

    /**
     * The navigation and view listener methods with empty bodies exist only to satisfy
     * AMapNaviListener and AMapNaviViewListener; their events are ignored here.
     */
    override fun onNaviSetting() {

    }

    override fun onNaviCancel() {

    }

    override fun onNaviBackClick(): Boolean {
        return true
    }

    override fun onNaviMapMode(code: Int) {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNextRoadClick() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onNaviViewLoaded() {

    }

    override fun onNaviViewShowMode(mode: Int) {

    }

    override fun onInitNaviFailure() {

    }

    override fun onInitNaviSuccess() {

    }

    override fun onStartNavi(type: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onLocationChange(location: AMapNaviLocation?) {
    }

    override fun onGetNavigationText(type: Int, text: String?) {
    }

    override fun onGetNavigationText(text: String?) {
    }

    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
    }

    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        // Callbacks can arrive after the page has gone away, so nothing is touched then.
        if (isFinishing || isDestroyed || isReleased) return
        // 订单已改派或取消后不再处理算路回调
        if (mViewModel.cancelled) return
        // While a timeout is flagged, only the SDK's reply to the active (type 0) request matters:
        // it clears the flag and the dialog and completes the request as failed, so the slot frees
        // up without drawing the late route. Other callback types are dropped.
        if (isRouteTimeout) {
            // calcRouteType 0：主动发起的算路
            if (result != null && result.calcRouteType == 0) {
                isRouteTimeout = false
                routeFailDialog?.dismiss()
                routeFailDialog = null
                finishManagedRoute("超时任务已回调，仅排空旧结果", false)
            }
            return
        }
        // Only an active request carries the address-change batch captured at dispatch; SDK-driven
        // recalculations attach none, so changeRoute will not submit a receipt for them.
        val attachedBatch =
            if (result != null && result.calcRouteType == 0) {
                pendingBatch
            } else {
                null
            }
        if (result != null && result.calcRouteType == 0) {
            // A success report without a path is completed as a failure, so the normal retry and
            // dialog path takes over.
            if (navi?.naviPath == null) {
                finishManagedRoute("SDK 成功回调没有路线数据", false)
                return
            }
            // finishManagedRoute returns true only when this result belongs to the current
            // request; stale or unmatched results stop here and are not drawn.
            if (!finishManagedRoute("算路成功", true))
                return
        } else if (routePlanState.inFlightRequest != null || routeSuspended) {
            // 主动规划进行中时，忽略 SDK 自动重算等其他回调
            return
        }
        // Any retry scheduled by an earlier failure is no longer needed.
        routePlanJob?.cancel()
        locationNotReady = false
        locationTipShown = false
        val paths = navi?.naviPaths
        // With no current path there is nothing to show, so the route list, track upload and
        // recording updates below are skipped as well.
        val path = navi?.naviPath ?: return
        // Clears the suspension set by resetRouteState, so SDK recalculations are handled again
        // from now on.
        routeSuspended = false
        val cachedPath = manualRoutePath
        val cachedRouteId = manualRouteId
        // A route the driver picked by hand takes priority over the SDK's current path.
        if (cachedPath != null && cachedRouteId != null) {
            changeRoute(cachedPath, attachedBatch, cachedRouteId)
        } else {
            // naviPaths maps route id to path, so the id is the key whose value has the same
            // pathid; for example {12→A, 13→B} with B current gives 13. No match gives null, which
            // changeRoute treats as 0 and so skips selectRouteId.
            val routeId =
                paths?.entries?.firstNotNullOfOrNull { entry ->
                    entry.key.takeIf { entry.value.pathid == path.pathid }
                }
            changeRoute(path, attachedBatch, routeId)
        }
        // The route list, upload and recording steps all depend on the loaded order detail.
        val detailInfo = mViewModel.detailLiveData.value ?: return
        val status = detailInfo.order_status
        if (status != null) {
            // Alternative routes can be chosen only while the driver has accepted the order or is
            // at the pickup; in other statuses the controls are hidden and the route icon reset.
            if (status.order_status == OrderEnumStatus.DRIVER_RECEIVED.status
                || status.order_status == OrderEnumStatus.ARRIVED_AT_PICKUP.status
            ) {
                mBinding.ivMore.visible()
                // routeMap is the inverse of naviPaths (pathid → route id); the LinkedHashMap
                // keeps the SDK's path order before it is turned into an immutable map.
                orderRouteAdapter.selectionState.routeMap = LinkedHashMap(
                    paths?.entries?.associate { it.value.pathid to it.key } ?: emptyMap()
                ).toMap()
                orderRouteAdapter.setData(paths?.values)
            } else {
                mBinding.ivMore.gone()
                mBinding.ivRoute.gone()
                mBinding.ivRoute.setImageResource(R.mipmap.img_route_normal_popup)
                mBinding.layoutDetailRouteMore.clRouteMore.gone()
            }
            // calcRouteType 1：偏航重算，上传重新规划的路线
            if (result != null && 1 == result.calcRouteType) {
                LogUtil.d("order_status:${status.order_status}", tag = "nav")
                // Tags the re-planned route by leg: 1 on the way to the pickup, 2 on the way to
                // the destination; in any other status nothing is uploaded.
                val pathType =
                    if (status.order_status == OrderEnumStatus.GOING_TO_PICKUP.status) 1
                    else if (status.order_status == OrderEnumStatus.GOING_TO_DESTINATION.status) 2
                    else null
                if (pathType != null) {
                    // The path's JSON is combined with a fresh OssPointInfo object through
                    // mergeInto, and navPointJson is the string that is uploaded.
                    val startAndEndAddr = path.toJsonObject()
                    val navPointJson = OssPointInfo().toJsonObject()
                    navPointJson.mergeInto(startAndEndAddr)
                    commonTrackUploadFile(
                        SceneEnum.DEVIATION_ROUTE_PLANNING,
                        navPointJson.toJson2(),
                        OrderDetailViewModelCallback(this, 1),
                        pathType
                    )
                }
            }
        }
        // Recording follows the order status. Permission is requested only while the service is
        // stopped, and startRecordingService checks serviceRunning again because the grant arrives
        // asynchronously.
        if (detailInfo.order_status?.isAudio() == true) {
            if (!AudioRecordService.serviceRunning) {
                XXPermissions.with(this@OrderDetailActivity)
                    .permission(PermissionLists.k())
                    .request { grantedList, _ ->
                        if (grantedList.isNotEmpty()) {
                            startRecordingService(detailInfo)
                        }
                    }
            }
        } else {
            stopRecordingService()
        }
    }

    /**
     * 轨迹文件上传，携带发起时的算路修订号
     */
    private fun commonTrackUploadFile(
        scene: SceneEnum,
        json: String,
        callback: OrderDetailViewModelCallback,
        type: Int
    ) {
        // The revision is read now, on the main thread, so the upload carries the plan revision
        // current when it was requested, even if a newer plan starts before the coroutine runs.
        if (!isActive()) return
        val revision = routePlanState.revision
        lifecycleScope.launch {
            // This call resolves to the suspend overload that also takes the revision, not to this
            // method itself.
            commonTrackUploadFile(
                scene,
                json, revision,
                callback,
                type
            )
        }
    }

    /**
     * 清空手动选路缓存
     */
    fun clearManualRouteCache(reason: String) {
        // Both fields are cleared together, because the cached path is used only when both are
        // non-null.
        manualRoutePath = null
        manualRouteId = null
        LogUtil.d("清空手动选路缓存：$reason", tag = "nav")
    }

    /**
     * 准备新的规划前，重置算路状态与选路列表
     */
    fun resetRouteState(reason: String) {
        // Runs before every new plan. Setting routeSuspended makes the success and failure
        // callbacks ignore SDK recalculations until the next accepted success, and the route list
        // is emptied so no stale alternative can be chosen.
        mViewModel.cancelPendingReceipt()
        routeSuspended = true
        routePlanState.invalidate()
        routePlanJob?.cancel()
        // A timeout dialog is kept, because only its own buttons or the late SDK reply should
        // close it.
        if (!isRouteTimeout) {
            routeFailDialog?.dismiss()
            routeFailDialog = null
        }
        locationNotReady = false
        locationTipShown = false
        clearManualRouteCache(reason)
        if (::orderRouteAdapter.isInitialized) {
            orderRouteAdapter.selectionState.routeMap = emptyMap()
            orderRouteAdapter.selectedPathId = 0L
            orderRouteAdapter.setData(emptyList<AMapNaviPath>())
        }
        mBinding.ivMore.gone()
        mBinding.ivRoute.gone()
        mBinding.ivRoute.setImageResource(R.mipmap.img_route_normal_popup)
        mBinding.layoutDetailRouteMore.clRouteMore.gone()
    }

    /**
     * 应用算路得到的导航路径（成功回调与手动选路缓存共用）
     * @param path 要展示的路径
     * @param attachedBatch 本次算路关联的改地址批次，成功后提交回执
     * @param routeId 当前选路ID
     */
    fun changeRoute(
        path: AMapNaviPath?,
        attachedBatch: OrderModificationReceiptState.Batch?,
        routeId: Int?
    ) {
        // The map is cleared first, so the markers and lines of the previous route never remain
        // next to the new one.
        if (mViewModel.cancelled || path == null) return
        map?.clear()
        // 同步选路列表的选中态
        if (orderRouteAdapter.selectedPathId != path.pathid) {
            orderRouteAdapter.selectedPathId = path.pathid
            orderRouteAdapter.notifyDataSetChanged()
        }
        routeOverlay?.setAMapNaviPath(path)
        if (isNaviModeActive) {
            mBinding.ivBack.gone()
        } else {
            mBinding.ivBack.visible()
            // Outside navigation mode the path is drawn as an expected route (answerType 0), which
            // also refits the camera to it.
            path.coordList?.let { coords ->
                val latLngList = coords.map { coord ->
                    LatLng(coord.latitude, coord.longitude)
                }
                drawRoute(0, latLngList)
            }
        }
        val detailInfo = mViewModel.detailLiveData.value ?: return
        val status = detailInfo.order_status ?: return
        // A resolved modification target decides through startNavigation whether to navigate;
        // without one, status.isNavi() decides.
        val target = OrderModificationRouteTarget.resolve(mViewModel.detailLiveData.value)
        if (target?.startNavigation ?: status.isNavi()) {
            val selectedRouteId = routeId ?: 0
            if (!mViewModel.cancelled) {
                mBinding.naviView.visible()
                naviViewOptions?.let { mBinding.naviView.viewOptions = it }
                // Zero is the "no route id" fallback, so only a real id from the lookup or the
                // manual cache is selected before navigation starts.
                if (selectedRouteId != 0) {
                    LogUtil.d("startNavi-selected:${navi?.selectRouteId(selectedRouteId)};routeId$selectedRouteId")
                }
                // 1：GPS 导航
                navi?.startNavi(1)
                // Once navigation starts on the chosen route, the manual selection has been used
                // up.
                manualRoutePath = null
                manualRouteId = null
            }
            mBinding.ivLocationCurrent.gone()
        } else {
            hideNaviView()
            mBinding.ivLocationCurrent.visible()
        }
        // 有关联的改地址批次时，只提交回执，不再判断轨迹上传
        if (attachedBatch != null) {
            // The receipt carries the current location when one is valid, otherwise null
            // coordinates.
            val location = getCurrentLocation()
            val navPointJson = OssPointInfo().toJsonObject()
            val startAndEndAddr = path.toJsonObject()
            navPointJson.mergeInto(startAndEndAddr)
            mViewModel.startModificationReceipt(
                attachedBatch,
                navPointJson.toJson2(),
                location?.latitude,
                location?.longitude
            )
            return
        }
        //无改地址提醒和记录时，判断是否上传了起终点轨迹
        val noticeState = mViewModel.modificationNoticeState
        // Track uploads happen only when no notice is pending and no modification record is saved.
        // The per-order flag in UserManager makes each leg upload at most once, and it is set
        // right after the upload is launched, whatever the upload's outcome.
        if (noticeState.buildNotice() == null && noticeState.savedRecords.values.toList().isEmpty()) {
            //前往乘客起点，起点轨迹只上传一次
            if (status.order_status == OrderEnumStatus.GOING_TO_PICKUP.status) {
                LogUtil.d("前往乘客起点的pathid:${path.pathid}")
                val track_start_uploaded = UserManager.getBoolean("track_start_uploaded_$orderId")
                if (!track_start_uploaded) {
                    val navPointJson = OssPointInfo().toJsonObject()
                    val startAndEndAddr = path.toJsonObject()
                    navPointJson.mergeInto(startAndEndAddr)
                    commonTrackUploadFile(
                        SceneEnum.DRIVER_TRACE,
                        navPointJson.toJson2(),
                        OrderDetailViewModelCallback(this, 0),
                        1
                    )
                    UserManager.putBoolean("track_start_uploaded_$orderId", true)
                    LogUtil.d("起点轨迹已上传并保存状态")
                } else {
                    LogUtil.d("起点轨迹已上传过，跳过")
                }
            }
            //前往乘客终点，终点轨迹只上传一次
            if (status.order_status == OrderEnumStatus.GOING_TO_DESTINATION.status) {
                LogUtil.d("前往乘客终点的pathid:${path.pathid}")
                val track_end_uploaded = UserManager.getBoolean("track_end_uploaded_$orderId")
                if (!track_end_uploaded) {
                    val navPointJson = OssPointInfo().toJsonObject()
                    val startAndEndAddr = path.toJsonObject()
                    navPointJson.mergeInto(startAndEndAddr)
                    commonTrackUploadFile(
                        SceneEnum.DRIVER_TRACE,
                        navPointJson.toJson2(),
                        OrderDetailViewModelCallback(this, 0),
                        2
                    )
                    UserManager.putBoolean("track_end_uploaded_$orderId", true)
                    LogUtil.d("终点轨迹已上传并保存状态")
                } else {
                    LogUtil.d("终点轨迹已上传过，跳过")
                }
            }
        }
    }

    override fun onLockMap(isLock: Boolean) {

    }

    override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) {

    }

    override fun onGpsOpenStatus(enable: Boolean) {

    }

    override fun onPlayRing(type: Int) {

    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
        // Navigation updates after teardown or cancellation are ignored.
        if (!isActive()) return
        naviInfo?.let {
            mBinding.naviLayout.visibility = if (isNaviModeActive) View.VISIBLE else View.GONE
            mBinding.naviBottomLayout.visibility =
                if (isNaviModeActive) View.VISIBLE else View.GONE
            // The SDK's turn bitmap is used when it is given, otherwise the icon type drives the
            // built-in turn icon.
            if (it.iconBitmap != null) {
                mBinding.iconNextTurnTip.setImageBitmap(it.iconBitmap)
            } else {
                mBinding.iconNextTurnTip.setIconType(it.iconType)
            }
            mBinding.textNextRoadName.text = it.nextRoadName
            // Each distance is split into its number and its unit so that they can be drawn at
            // different sizes (32/18 sp for the current step, 22/12 sp for the whole route).
            mBinding.textNextRoadDistance.setColorSizeText(
                NaviUtil.formatDistance(it.curStepRetainDistance),
                32f,
                NaviUtil.distanceUnit(it.curStepRetainDistance),
                18f,
                ContextCompat.getColor(this, R.color.white)
            )
            mBinding.tvDistance.setColorSizeText(
                NaviUtil.formatDistance(it.pathRetainDistance),
                22f,
                NaviUtil.distanceUnit(it.pathRetainDistance),
                12f,
                ContextCompat.getColor(this, com.valroren.common.R.color.color_main)
            )
            mBinding.tvTime.setDurationText(
                it.pathRetainTime,
                ContextCompat.getColor(this, com.valroren.common.R.color.color_main)
            )
            mBinding.tvDate.text = getArrivalText(it.pathRetainTime)
            // The remaining distance and time are passed to the view model on every update.
            mViewModel.upOrderSurplusDistance(it.pathRetainDistance, it.pathRetainTime, orderId)
        }
    }

    override fun onArriveDestination() {
        LogUtil.d("到达目的地", tag = "nav")
        TipsToast.showTips("您已到达目的地附近")
    }

    override fun onArrivedWayPoint(way: Int) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onCalculateRouteFailure(errorCode: Int) {

    }

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        // Same guards as the success callback: nothing is handled after teardown or after the
        // order is cancelled.
        if (isFinishing || isDestroyed || isReleased) return
        if (mViewModel.cancelled) return
        // During a timeout only the reply to the active request counts; it clears the flag and
        // completes the request as failed so the slot frees up.
        if (isRouteTimeout) {
            if (result != null && result.calcRouteType == 0) {
                isRouteTimeout = false
                routeFailDialog?.dismiss()
                routeFailDialog = null
                finishManagedRoute("超时任务已回调，仅排空旧结果", false)
            }
            return
        }
        // A failed active request goes through the managed retry flow with the SDK's error code
        // and description.
        if (result != null && result.calcRouteType == 0) {
            finishManagedRoute("错误码=${result.errorCode}，${result.errorDescription}", false)
            return
        }
        // SDK recalculation failures are ignored while a managed request is in flight or planning
        // is suspended; otherwise a fresh plan to the resolved target is started.
        if (routePlanState.inFlightRequest != null || routeSuspended) return
        val target = OrderModificationRouteTarget.resolve(mViewModel.detailLiveData.value) ?: return
        val location = getCurrentLocation()
        // The target doubles as the start only to pass planRoute's checks; with requireLocation
        // true, runNextRoutePlan uses the real location and waits until one exists.
        planRoute(
            arrayListOf(
                location ?: NaviLatLng(target.latitude, target.longitude)
            ),
            arrayListOf(NaviLatLng(target.latitude, target.longitude)),
            requireLocation = true,
            source = "SDK自动重算失败"
        )
    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onMapTypeChanged(type: Int) {

    }

    override fun onGpsSignalWeak(isWeak: Boolean) {
        // The GPS icon and its text are shown only while the SDK reports a weak signal.
        if (isWeak) {
            mBinding.ivGps.visible()
            mBinding.tvGps.visible()
        } else {
            mBinding.ivGps.gone()
            mBinding.tvGps.gone()
        }
    }

    /**
     * AMapNaviListener -----
     */
    override fun updateCameraInfo(infos: Array<out AMapNaviCameraInfo>?) {

    }

    override fun updateIntervalCameraInfo(
        startInfo: AMapNaviCameraInfo?,
        endInfo: AMapNaviCameraInfo?,
        state: Int
    ) {

    }

    override fun onServiceAreaUpdate(infos: Array<out AMapServiceAreaInfo>?) {

    }

    override fun notifyParallelRoad(type: Int) {

    }

    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun showLaneInfo(
        laneInfos: Array<out AMapLaneInfo>?,
        laneBackgroundInfo: ByteArray?,
        laneRecommendedInfo: ByteArray?
    ) {

    }

    override fun updateAimlessModeStatistics(stat: AimLessModeStat?) {

    }

    override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) {

    }

    // 展示车道信息
    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {
        // A null lane info leaves the lane view as it is.
        laneInfo?.let {
            mBinding.driveWayView.visible()
            mBinding.driveWayView.loadDriveWayBitmap(it)
        }
    }

    // 隐藏车道信息
    override fun hideLaneInfo() {
        mBinding.driveWayView.gone()
    }

    override fun showCross(cross: AMapNaviCross?) {

    }

    override fun showModeCross(cross: AMapModelCross?) {

    }

    override fun hideCross() {

    }

    override fun hideModeCross() {

    }

    /**
     * AMapNaviListener -----
     */

    override fun getResources(): Resources {
        // Resources are taken from the base context instead of the activity's own lookup.
        return baseContext.resources
    }

    override fun initData() {
        // Polling starts before any observer is registered, and the detail it loads arrives
        // through the detailLiveData observer below.
        startPolling(orderId)
        mViewModel.userInfo().observe(this, OrderDetailCallback(this, 9))
        mViewModel.snatchListLiveData.observe(this, OrderDetailCallback(this, 0))
        mViewModel.statusLocationLiveData.observe(this, OrderDetailCallback(this, 11))
        mViewModel.traceLiveData.observe(this, OrderDetailCallback(this, 12))
        mViewModel.cancelResultLiveData.observe(this, OrderDetailCallback(this, 13))
        mViewModel.orderDetailLiveData.observe(this, OrderDetailCallback(this, 14))
        mViewModel.assignResultLiveData.observe(this, OrderDetailCallback(this, 15))
        mViewModel.settlementLiveData.observe(this, OrderDetailCallback(this, 16))
        mViewModel.detailLiveData.observe(this, OrderDetailCallback(this, 1))
        // 有未确认的改地址提醒时，页面重新就绪后立即恢复展示
        mViewModel.modificationNoticeState.buildNotice()?.let { restoredNotice ->
            showUpdateAddressReminder(restoredNotice.detail)
        }
        // 定位事件与手机号校验事件
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            this,
            LocationEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            OrderDetailCallback(this, 18)
        )
        (ApplicationScopeViewModelProvider.a() as EventBusCore).f(
            this,
            CheckPhoneEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            OrderDetailCallback(this, 10)
        )
        // The route adapter is created after the observers are registered, and the list scrolls
        // horizontally.
        orderRouteAdapter = OrderRouteAdapter(
            this,
            OrderDetailBridge(this, 2),
            false
        )
        val rvRouteList = mBinding.layoutDetailRouteMore.rvRouteList
        rvRouteList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvRouteList.adapter = orderRouteAdapter
    }

    /**
     * 订单轮询
     */
    private fun startPolling(orderId: String) {
        // Inside the launched block, isActive is the coroutine's own property, not this activity's
        // isActive(), so the loop runs on the IO dispatcher every 500 ms until pollingJob is
        // cancelled (order reset) or the lifecycle scope ends.
        pollingJob = lifecycleScope.launch(Dispatchers.IO) {
            while (isActive) {
                mViewModel.getDetailPoling(orderId)
                delay(pollDelayMillis)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status bar is made transparent so the map can draw beneath it.
        val immersionBar = ImmersionBar.with(this)
        //使用沉浸式
        immersionBar.transparentStatusBar()
        immersionBar.init()
        val permissions = mutableListOf<IPermission>()
        permissions.add(PermissionLists.c())
        permissions.add(PermissionLists.b())
        permissions.add(PermissionLists.a())
        // When the check over the three permission entries returns false, a LocationDialog is
        // shown, and both of its buttons go to OrderDetailExitAction.
        if (!PermissionApi.b(this, permissions)) {
            val builder = LocationDialog.Builder(this)
            builder.onCancel = OrderDetailExitAction(this, 1)
            builder.onConfirm = OrderDetailExitAction(this, 0)
            builder.show()
        }
        // Marker and line textures are decoded once here and reused by every drawRoute call.
        actualLineBitmap =
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_actual_line
                )
            )
        blueMarkerBitmap =
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_location_blue
                )
            )
        redMarkerBitmap =
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_location_red
                )
            )
        greenMarkerBitmap =
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.mipmap.ic_location_green
                )
            )
        expectLineBitmap =
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(this.resources, R.mipmap.ic_expect_line)
            )
        map = mBinding.mapView.map
        // 隐藏缩放控件
        map!!.uiSettings.isZoomControlsEnabled = false
        // The overlay hides its own start, end and traffic-light markers and draws a 10 dp line.
        val overlay = RouteOverLay(map, null, application)
        routeOverlay = overlay
        overlay.showRouteStart(false)
        overlay.showRouteEnd(false)
        overlay.setLightsVisible(false)
        val options = RouteOverlayOptions().apply {
            this.lineWidth = 10.dpToPx().toFloat()
        }
        overlay.setRouteOverlayOptions(options)
        overlay.setStartPointBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_location_start
            )
        )
        overlay.setEndPointBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_location_red
            )
        )

        setupMapLoadedListener()
        // Extras are read last; when one is missing, the current value ("") is kept.
        orderId = intent.getStringExtra("id") ?: orderId
        orderType = intent.getStringExtra("type") ?: orderType
    }

    // 注册地图加载回调，失败时延迟重试一次
    fun setupMapLoadedListener() {
        // If registering the map-loaded listener throws, it is tried once more after 300 ms; later
        // failures are only logged.
        try {
            mBinding.naviView.setOnMapLoadedListener(OrderMapLoadedListener(0, this, this))
        } catch (t: Throwable) {
            LogUtil.e("initMap setOnMapLoadedListener error: ${t.message}", tag = "nav")
            if (retryCount < 1) {
                retryCount++
                mBinding.naviView.postDelayed({ setupMapLoadedListener() }, 300L)
            }
        }
    }

    override fun initListener() {
        // Every control uses a debounced listener, so rapid repeat taps do not trigger the same
        // action twice.
        mBinding.lVoice.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            4
        ))
        mBinding.layoutDetailHis.lRoll.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            27
        ))
        mBinding.ivLocationCurrent.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            28
        ))
        mBinding.ivBack.setOnDebouncedClickListener(OrderDetailCallback(this, 29))
        mBinding.lBack.setOnDebouncedClickListener(OrderDetailClickListener(this, 0))
        mBinding.layoutDetailHis.lHome.setOnDebouncedClickListener(OrderDetailClickListener(this, 1))
        mBinding.layoutDetail.ivMsg.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            5
        ))
        mBinding.layoutDetail.ivCall.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            6
        ))
        mBinding.layoutDetail.lTransferAppoint.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            7
        ))
        mBinding.layoutDetail.lTransfer.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            8
        ))
        mBinding.layoutDetail.slideChange.setCallback(OrderClickCallbacks(this, 0))
        mBinding.lUpCommit.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            17
        ))
        mBinding.ivMore.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            24
        ))
        mBinding.ivRoute.setOnDebouncedClickListener(OrderDetailCallback(
            this,
            26
        ))
    }

    override fun initNavi() {
        // If getInstance throws, navi stays null and every later navi?. call does nothing; the
        // failure is only printed.
        runCatching {
            navi = AMapNavi.getInstance(applicationContext)
            navi?.apply {
                setIsNaviTravelView(false)
                setUseInnerVoice(true, false)
                // The screen stays on during navigation, and this activity receives every
                // navigation callback.
                naviSetting?.setScreenAlwaysBright(true)
                addAMapNaviListener(this@OrderDetailActivity)
            }

        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun startRecordingService(detailInfo: OrderDetail) {
        // Returns early if the service is already running, so a repeated success callback does not
        // record the route start again.
        if (AudioRecordService.serviceRunning) return
        LogUtil.d("开始录音服务", tag = "order")
        // The route start is recorded with the current navi instance before the service starts.
        mViewModel.recordOrderRouteStart(detailInfo, navi)
        AudioRecordService.startService(this)
    }

    fun stopRecordingService() {
        // Stopping also halts any recording upload in progress.
        AudioRecordService.stopService(this)
        RecordingUploadManager.getInstance(this).stopUpload()
        LogUtil.d("停止录音服务")
    }

    fun zoomToRoutePoints() {
        // With no expected route there are no bounds to build, so the camera stays where it is.
        if (routePoints.isEmpty()) return
        val builder = LatLngBounds.builder()

        routePoints.forEach { builder.include(it) }
        // The camera fits all expected-route points, with 200 px of padding.
        map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))
    }

    /**
     * 手动绘制路线
     *
     * @param answerType 0 期望路线，1 实际路线
     * @param averages  绘制的点坐标数组
     */
    fun drawRoute(answerType: Int, averages: List<LatLng>) {
        // answerType 1 draws a 10 dp line at z-index 2 with the actual texture and a blue start
        // marker; any other value draws a 16 dp line at z-index 1 with the expected texture and a
        // green start. Both end on a red marker at z-index 3.
        if (averages.isEmpty() || map == null) return

        val polylineOptions = PolylineOptions().apply {
            width((if (answerType == 1) 10 else 16).dpToPx().toFloat())
            addAll(averages)
            zIndex(if (answerType == 1) 2f else 1f)
            setUseTexture(true)
            setCustomTexture(if (answerType == 1) actualLineBitmap else expectLineBitmap)
        }

        val startMarkerOptions = MarkerOptions().apply {
            zIndex(3f)
            position(averages[0])
            icon(if (answerType == 1) blueMarkerBitmap else greenMarkerBitmap)
        }
        val endMarkerOptions = MarkerOptions().apply {
            zIndex(3f)
            position(averages.last())
            icon(redMarkerBitmap)
        }
        map?.addMarker(startMarkerOptions)
        map?.addMarker(endMarkerOptions)
        map?.addPolyline(polylineOptions)
        // Only an expected route replaces routePoints and moves the camera; an actual-route draw
        // keeps the current view.
        if (answerType != 1) {
            routePoints.clear()
            routePoints.addAll(averages)
            zoomToRoutePoints()
        }
    }

    override fun onBackPressed() {
        // Back always leaves for the main screen and finishes, without calling super.
        MainServiceProvider.toMain2(this)
        finish()
    }

    /**
     * 订单被取消或改派后重置状态并弹窗提示
     */
    fun showOrderCancelledDialog(message: String) {
        // The order state is reset before the dialog appears, so no later callback can change the
        // screen behind it.
        resetOrderState()
        val builder = MessageTipDialog.Builder(this)
        builder.setMessage(message)
        builder.showIcon()
        builder.setTitle("")
        builder.setCancelText("")
        // The dialog has an icon and a confirm button only; its cancel and confirm listeners are
        // both set.
        builder.setImage(com.valroren.user.R.mipmap.ic_customer_cancel)
        builder.setConfirmText(getString2(com.valroren.common.R.string.default_confirm))
        builder.hideCancel()
        builder.setOnCancelListener(OrderDetailCallback(this, 20))
        builder.setOnConfirmListener(OrderDetailCallback(this, 21))
        builder.create().show()
    }

    fun resetOrderState() {
        // Runs once; later calls return at once.
        if (isOrderClosed) return
        isOrderClosed = true
        // 整单失效：停止页面任务，避免之后的回调污染界面或队列
        mViewModel.cancelled = true
        mViewModel.cancelPendingReceipt()
        // The pinned detail request and the modification records are dropped, so a later load
        // cannot bring back a reminder for the closed order.
        mViewModel.detailLoadState.pinnedRequest = null
        val noticeState = mViewModel.modificationNoticeState
        noticeState.modifiedRecords.clear()
        noticeState.savedRecords.clear()
        noticeState.detail = null
        mViewModel.jumpDetailLiveData.value = null
        pollingJob?.cancel()
        pendingConfirmAction = null
        reminderJob?.cancel()
        reminderJob = null
        isUpAddressReminderShown = false
        mBinding.clUpAddressLayout.gone()
        routePlanState.invalidate()
        routePlanJob?.cancel()
        nextRouteJob?.cancel()
        routeFailDialog?.dismiss()
        routeFailDialog = null
        locationNotReady = false
        clearManualRouteCache("订单已改派或取消")
        if (::orderRouteAdapter.isInitialized) {
            orderRouteAdapter.selectionState.routeMap = emptyMap()
            orderRouteAdapter.selectedPathId = 0L
            orderRouteAdapter.setData(emptyList<AMapNaviPath>())
        }
        mBinding.layoutDetailRouteMore.clRouteMore.gone()
        hideNaviView()
    }

    fun hideNaviView() {
        // Hiding the view also stops the SDK's navigation session.
        mBinding.naviView.gone()
        navi?.stopNavi()
    }

    fun releaseNavi() {
        // navi is set to null before the SDK calls, so a second call returns at the null check and
        // the singleton is destroyed only once.
        isReleased = true
        nextRouteJob?.cancel()
        routePlanJob?.cancel()
        val currentNavi = navi ?: return
        navi = null
        currentNavi.removeAMapNaviListener(this)
        currentNavi.stopNavi()
        AMapNavi.destroy()
    }

    fun planRoute(
        startPoints: ArrayList<NaviLatLng>,
        endPoints: ArrayList<NaviLatLng>,
        requireLocation: Boolean,
        source: String
    ) {
        if (mViewModel.cancelled) return
        val start = startPoints.firstOrNull()
        val end = endPoints.firstOrNull()
        // Both the first start and the first end point must exist and lie within range; for
        // example an end latitude of 91.0 shows the toast and plans nothing.
        if (start == null || end == null || !isValidCoordinate(start.latitude, start.longitude) ||
            !isValidCoordinate(end.latitude, end.longitude)
        ) {
            TipsToast.showTips("行程坐标不完整，请等待最新订单详情")
            return
        }
        // 新的规划意图会废弃旧的手动选路缓存和在途请求
        resetRouteState("准备规划最新行程")
        // Each new plan gets the next revision, replaces any queued request, resets the retry
        // count and unpauses dispatch, so older results complete as stale.
        val plan = OrderRoutePlanState.Plan(
            start.latitude, start.longitude,
            end.latitude, end.longitude,
            requireLocation, source
        )
        val revision = ++routePlanState.revision
        routePlanState.pendingRequest = OrderRoutePlanState.Request(revision, plan)
        routePlanState.retryCount = 0
        routePlanState.isPaused = false
        // While a timeout is flagged the request is only queued, and the dialog lets the driver
        // act on it.
        if (isRouteTimeout) showRouteFailDialog() else runNextRoutePlan()
    }

    fun runNextRoutePlan() {
        // Nothing is dispatched after teardown, during a timeout or once the order is cancelled;
        // the queued request stays in routePlanState.
        if (isFinishing || isDestroyed || isReleased || isRouteTimeout ||
            mViewModel.cancelled
        ) return
        val pending = routePlanState.pendingRequest ?: return
        val start = getCurrentLocation()
        // The wait state is recomputed on every attempt, and the toast is shown once per wait.
        locationNotReady = pending.plan.requireLocation && start == null
        if (locationNotReady && !locationTipShown) {
            TipsToast.showTips("定位未就绪，恢复后将规划最新行程")
            locationTipShown = true
        }
        val hasLocation = start != null
        // 无在途请求、未暂停且定位条件满足时，派发待规划请求
        val queued = routePlanState.pendingRequest
        // A request is sent only when nothing is in flight, dispatch is not paused, and any
        // location it needs is available; it then becomes the in-flight request.
        val request =
            if (routePlanState.inFlightRequest == null && !routePlanState.isPaused && queued != null &&
                (!queued.plan.requireLocation || hasLocation)
            ) {
                routePlanState.inFlightRequest = queued
                queued
            } else {
                null
            } ?: return
        // The address-change batch is captured at dispatch time, so the success callback submits
        // the receipt for the batch the route was planned against.
        pendingBatch = mViewModel.captureModificationBatch(orderId)
        locationNotReady = false
        locationTipShown = false
        val plan = request.plan
        val currentStart = if (plan.requireLocation) {
            // The !! holds because dispatch required a location whenever the plan needs one.
            start!!
        } else {
            NaviLatLng(plan.startLatitude, plan.startLongitude)
        }
        val accepted = navi?.calculateDriveRoute(
            arrayListOf(currentStart),
            arrayListOf(
                NaviLatLng(
                    plan.endLatitude, plan.endLongitude
                )
            ),
            null,
            10
        ) ?: false
        LogUtil.d("[${plan.source}] 算路版本=${request.revision}，" +
                "已发起=$accepted",
            tag = "nav")
        // A request the SDK rejects is completed as failed at once and goes into the retry flow.
        if (!accepted) {
            finishManagedRoute("SDK 未接受算路请求", false)
            return
        }
        // A newer plan may have replaced the in-flight request during the call; only the request
        // still in flight gets the follow-up.
        if (routePlanState.inFlightRequest?.revision != request.revision) return
        nextRouteJob?.cancel()
        // After waitForAdmission and acceptDispatch approve it, the same plan is sent again from
        // the start point captured at first dispatch, together with a freshly captured batch.
        nextRouteJob = lifecycleScope.launch {
            // 原请求释放算路能力后才放行队尾，避免立即重发被 SDK 拒绝
            mViewModel.waitForAdmission(orderId, request, this@OrderDetailActivity::isActive) ?: return@launch
            if (!routePlanState.acceptDispatch(request)) return@launch
            if (!this@OrderDetailActivity.isActive()) return@launch
            pendingBatch = mViewModel.captureModificationBatch(orderId)
            val startPoint = if (plan.requireLocation) currentStart else {
                NaviLatLng(plan.startLatitude, plan.startLongitude)
            }
            val retryAccepted = navi?.calculateDriveRoute(
                arrayListOf(startPoint),
                arrayListOf(
                    NaviLatLng(
                        plan.endLatitude,
                        plan.endLongitude
                    )
                ),
                null,
                10
            ) == true
            LogUtil.d("[${plan.source}] 算路版本=" +
                    "${request.revision}，已重算=$retryAccepted",
                tag = "nav")
            if (!retryAccepted) finishManagedRoute("SDK 未接受队尾算路请求", false)
        }
    }

    /** 成功立即提交；失败后 1s/2s 重试，重试用尽后弹窗。 */
    fun finishManagedRoute(source: String, isSuccess: Boolean): Boolean {
        // Returns true only for an accepted success; during a timeout, completion is left to the
        // callbacks that clear the flag.
        if (isRouteTimeout) return false
        val completion = routePlanState.complete(isSuccess) ?: return false
        nextRouteJob?.cancel()
        // A result for an outdated revision is dropped, and the queue is tried again, so a newer
        // request waiting behind it is sent.
        if (!completion.accepted) {
            LogUtil.d("丢弃已过期算路结果：$source", tag = "nav")
            lifecycleScope.launch { runNextRoutePlan() }
            return false
        }
        routePlanJob?.cancel()
        if (isSuccess) return true
        // Failures back off by retryNumber seconds (1 s, then 2 s); the retry runs only if no new
        // plan has changed the revision in the meantime.
        if (completion.exhausted) {
            showRouteFailDialog()
        } else {
            val dialogToken = routePlanState.revision
            TipsToast.showTips("导航规划失败，正在重试(${completion.retryNumber}/2)")
            routePlanJob = lifecycleScope.launch {
                delay(completion.retryNumber * 1_000L)
                if (routePlanState.revision == dialogToken) runNextRoutePlan()
            }
        }
        return false
    }

    fun showRouteFailDialog() {
        // The revision current when the dialog is shown is passed to the positive-button listener,
        // and in the timeout variant the dialog cannot be dismissed without a button.
        if (isFinishing || isDestroyed || isReleased || mViewModel.cancelled) return
        val dialogToken = routePlanState.revision
        routeFailDialog?.dismiss()
        val timeout = isRouteTimeout
        routeFailDialog =
            AlertDialog.Builder(this).setTitle(if (timeout) "路线规划超时" else "导航规划失败")
                .setMessage(
                    if (timeout) "请退出重进订单加载导航。"
                    else "最新行程已保留，请检查网络和定位后重试。"
                )
                .setCancelable(!timeout)
                .setNegativeButton(if (timeout) "退出" else "稍后", OrderDetailDialogListener(0, this, timeout)
                ).setPositiveButton(
                    if (timeout) "恢复" else "重试",
                    OrderRouteRecalcListener(timeout, this, dialogToken, 0)
                ).show()
    }

    fun logDebug(message: String) {
        // Reminder diagnostics are logged only in debuggable builds.
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("AddressReminder", message)
        }
    }

    /**
     * 改地址提醒的确认入口，倒计时到期与手动确认只生效一次。
     *
     * @param source 确认来源，仅用于日志区分。
     */
    fun confirmUpdateAddress(source: String) {
        // Once the order is cancelled, neither a tap nor the countdown confirms anything.
        if (mViewModel.cancelled) return
        val action = pendingConfirmAction
        if (action == null) {
            logDebug("ignore duplicate source=$source")
            return
        }
        logDebug("confirm source=$source")
        // The action is cleared and the countdown stopped before the action runs, so a
        // confirmation that runs again from inside the action is ignored.
        pendingConfirmAction = null
        reminderJob?.cancel()
        reminderJob = null
        mBinding.clUpAddressLayout.gone()
        isUpAddressReminderShown = false
        action()
    }

    /**
     * 订单地址修改后的更新地址提醒
     */
    fun showUpdateAddressReminder(
        orderDetail: OrderDetail?
    ) {
        // Nothing is shown for a cancelled order, a missing detail or a trip without both
        // coordinates; the latest detail is stored for when the action resolves its target.
        if (mViewModel.cancelled) return
        if (orderDetail == null) return
        //有足够两点坐标，才弹更新地址提醒
        if (!OrderTripCoordinates.hasBothLocations(orderDetail)) return
        val noticeState = mViewModel.modificationNoticeState
        noticeState.detail = orderDetail

        //检测到新的修改时记录；否则已展示过提醒则不再重复
        val candidate = mViewModel.modificationTracker.checkModification(orderId, orderDetail).candidate
        if (candidate != null) {
            noticeState.recordModification(candidate, orderDetail)
            mViewModel.modificationTracker.shownKeys.add(candidate.key)
        } else if (isUpAddressReminderShown) {
            return
        }

        val notice = noticeState.buildNotice() ?: return

        //记录该类弹框已展示
        isUpAddressReminderShown = true

        val detail = notice.detail

        //根据类型，设置弹框显示内容
        val string =
            if (detail.from_type == 6) {
                val txt =
                    detail.order_location?.firstOrNull { it != null && it.type == 2 }?.address
                        ?: ""
                getString(R.string.order_update_location, TextUtils.htmlEncode(txt))
            } else
                getString(R.string.order_update_location_hang_lv)

        //确认后按更新后的目的地重新规划路线
        val action: () -> Unit = {
            val target = OrderModificationRouteTarget.resolve(noticeState.detail)
            if (target != null) {
                planRoute(
                    arrayListOf(getCurrentLocation() ?: NaviLatLng(target.latitude, target.longitude)),
                    arrayListOf(NaviLatLng(target.latitude, target.longitude)),
                    requireLocation = true,
                    source = "更新地址确认"
                )
            }
        }

        reminderJob?.cancel()

        mBinding.tvUpAddressName.text = HtmlCompat.fromHtml(
            string.replace("\n", "<br/>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        pendingConfirmAction = action

        mBinding.clUpAddressLayout.visible()
        // The countdown text is reset to 3 s, and the old countdown coroutine was cancelled above,
        // so only one counts down.
        mBinding.tvUpCountdown.text = "3s"

        //倒计时器只保留一个，防止重复倒计时
        reminderJob = lifecycleScope.launch {
            autoDismissAddressReminder()
        }
    }

    private suspend fun autoDismissAddressReminder() {
        // From 3: after 1 s it shows "2s", after 2 s "1s", and after 3 s it confirms with source
        // "auto"; it stops early once the page is no longer active.
        var seconds = 3
        while (isActive() && seconds > 0) {
            delay(1_000)
            seconds--
            if (!isActive()) return
            if (seconds <= 0) {
                confirmUpdateAddress("auto")
                return
            }
            mBinding.tvUpCountdown.text = "${seconds}s"
        }
    }

    companion object {
        const val NO_ROUTE_ID = 0

        fun start(context: Context, orderId: String) {
            // Only the order id is passed, so orderType keeps its default "".
            val intent = Intent(context, OrderDetailActivity::class.java).apply {
                putExtra("id", orderId)
            }
            context.startActivity(intent)
        }

        /**
         * 当前有效定位，定位失败或坐标越界时返回 null
         */
        fun getCurrentLocation(): NaviLatLng? {
            // Only a fix whose errorCode is 0 and whose coordinates are in range counts; otherwise
            // null makes callers wait or use their fallback point.
            val location: AMapLocation = LocationUtil.getInstance().lastLocation ?: return null
            if (location.errorCode != 0) return null
            if (!isValidCoordinate(location.latitude, location.longitude)) return null
            return NaviLatLng(location.latitude, location.longitude)
        }

        fun isValidCoordinate(latitude: Double, longitude: Double): Boolean {
            // The bounds are inclusive, so (90.0, -180.0) passes, while NaN fails every comparison
            // and is rejected.
            return -90.0 <= latitude && latitude <= 90.0 && -180.0 <= longitude && longitude <= 180.0
        }

        /**
         * 展示订单号，from_type 为 13 时展示采购单号
         */
        fun setOrderNumber(order: Order, view: TextView) {
            // from_type 13 shows the purchase order id; any other type shows the order number, and
            // a missing value shows an empty string.
            if (13 == order.from_type) {
                view.text = order.purchase_order_id ?: ""
            } else {
                view.text = order.order_number ?: ""
            }
        }

        fun isVipTrip(list: List<OrderLocation>): Boolean {
            // Needs a type-1 location and coordinates for types 1 and 2; if any of them is missing
            // the trip is not VIP.
            val location = list.firstOrNull { it.type == 1 } ?: return false
            val start = OrderTripCoordinates.findCoordinates(1, list) ?: return false
            val end = OrderTripCoordinates.findCoordinates(2, list) ?: return false
            return location.isVip(
                LatLng(start.latitude, start.longitude),
                LatLng(end.latitude, end.longitude)
            )
        }
    }
}
