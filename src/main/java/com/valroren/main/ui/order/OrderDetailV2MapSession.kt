/*
 * Plans, draws and guides the trip route for the order detail screen. showRoute or
 * planModificationRoute picks start and end points, planRoute queues one request in planState, and
 * planNextRoute hands it to AMapNavi. The SDK's success or failure callback then resolves it
 * through planState.complete: it draws the path, offers alternatives, uploads the route file or
 * sends a modification receipt, and starts or stops guidance. Failures are retried after a delay
 * or end in a retry dialog. The activity forwards onCreate, onResume, onPause and onDestroy, and
 * release runs once, after which most callbacks bail out through canUpdateUi.
 */
package com.valroren.main.ui.order

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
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
import com.google.gson.Gson
import com.valroren.common.model.OrderDetail
import com.valroren.common.model.OrderEnumStatus
import com.valroren.common.model.OssPointInfo
import com.valroren.common.model.SceneEnum
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.main.databinding.ActivityOrderDetailV2Binding
import com.valroren.main.dialog.VoiceArrow
import com.valroren.main.ui.order.adapter.OrderRouteAdapter
import com.valroren.main.ui.order.viewmodel.reportRemainingRoute
import com.valroren.main.ui.order.viewmodel.saveRouteJson
import com.valroren.main.ui.order.viewmodel.uploadAndLinkRouteRequest
import com.valroren.main.ui.order.viewmodel.uploadAndLinkRouteSign
import com.valroren.main.utils.LocationUtil
import com.valroren.network.flow.requestFlow
import com.valroren.network.upload.SignUrlUpload
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * 行程页（V2）的地图与导航：按订单阶段规划路线、导航、上报剩余里程与路线文件
 */
class OrderDetailV2MapSession(
    val activity: OrderDetailV2Activity,
    val binding: ActivityOrderDetailV2Binding,
) : AMapNaviListener, AMapNaviViewListener {

    /**
     * Holds the queued and in-flight route requests, the plan revision and retry state; complete
     * reports whether a finished calculation was accepted or exhausted its retries, or returns
     * null.
     */
    internal val planState = OrderRoutePlanState()
    var naviViewOptions: AMapNaviViewOptions? = null
    var naviMapLoaded = false
    var mapSurfaceHidden = false
    var voiceMode = 1
    var voiceSettingsEnabled = true
    /**
     * Route upload coroutines still running; each removes itself on completion and release cancels
     * whatever remains.
     */
    val uploadJobs = LinkedHashSet<Job>()
    var voiceArrow: VoiceArrow? = null
    /**
     * Created in onCreate; selectRoute and showCandidates use it, so neither may run earlier.
     */
    lateinit var routeAdapter: OrderRouteAdapter

    /**
     * Null when AMapNavi init fails and after release; every use is null-checked, so planning
     * simply stops.
     */
    internal var navi: AMapNavi? = null
    /**
     * One-way flag set by release; once true, canUpdateUi is false and release returns at once.
     */
    private var released = false
    /**
     * Status and end point of the last planned route; the start point is not included, so driver
     * movement alone never triggers a replan.
     */
    private var routeKey: String? = null
    /**
     * Time of the last accepted plan, used as its revision: uploads capture it and give up if it
     * changes, and it names the temporary route file.
     */
    private var routeStartTime = 0L
    /**
     * Set by every planRoute call; the next accepted success sends a modification receipt instead
     * of an upload and clears it. A later showRoute plan overwrites it with false, so a superseded
     * modification plan sends no receipt.
     */
    private var modificationRoute = false
    /**
     * Points of the drawn polyline, kept so fitCamera can frame them again.
     */
    private val routePoints = ArrayList<LatLng>()

    fun onCreate(savedInstanceState: Bundle?) {
        binding.mapView.onCreate(savedInstanceState)
        binding.naviView.onCreate(savedInstanceState)
        binding.mapView.map.uiSettings.isZoomControlsEnabled = false
        binding.mapView.map.setOnMapLoadedListener(OrderDetailV2MapLoadedListener(this))
        routeAdapter = OrderRouteAdapter(activity, { routeId, path -> selectRoute(routeId, path) }, true)
        binding.layoutDetailRouteMore.rvRouteList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.layoutDetailRouteMore.rvRouteList.adapter = routeAdapter
        binding.ivLocationCurrent.setOnDebouncedClickListener(OrderDetailV2ClickListener2(this, 0))
        binding.ivMore.setOnDebouncedClickListener(OrderDetailV2ClickListener2(this, 1))
        binding.ivRoute.setOnDebouncedClickListener(OrderDetailV2ClickListener2(this, 2))
        binding.lVoice.setOnDebouncedClickListener(OrderDetailV2ClickListener2(this, 3))
        // If AMapNavi cannot be created, the navigation views are hidden and navi stays null,
        // which turns planNextRoute and setPlateNo into no-ops.
        runCatching {
            navi = AMapNavi.getInstance(activity.applicationContext).apply {
                addAMapNaviListener(this@OrderDetailV2MapSession)
            }
        }.onFailure { handleNaviInitFailure() }
    }

    /**
     * SDK callbacks, delayed retries and upload steps can arrive after release or while the
     * activity is finishing, so they check this first.
     */
    fun canUpdateUi() = !released && !activity.isFinishing && !activity.isDestroyed

    fun updateMapBackground() {
        binding.mapSurfaceBackground.visibility = if (mapSurfaceHidden) View.GONE else View.VISIBLE
    }

    fun fitCamera() {
        // Does nothing until a route is drawn; 200 is the pixel padding around the bounds of all
        // route points.
        if (!canUpdateUi() || routePoints.isEmpty()) return
        val builder = LatLngBounds.builder()
        routePoints.forEach { builder.include(it) }
        binding.mapView.map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200))
    }

    fun handleNaviInitFailure() {
        naviMapLoaded = false
        binding.naviLayout.visibility = View.GONE
        binding.naviBottomLayout.visibility = View.GONE
        updateMapBackground()
    }

    fun setPlateNo(plateNo: String) {
        navi?.carInfo = AMapCarInfo().apply { carNumber = plateNo }
    }

    /** 详情更新后按阶段规划路线；阶段或目标坐标未变时不重复规划 */
    fun showRoute(detail: OrderDetail) {
        if (!canUpdateUi()) return
        val status = detail.order_status?.order_status
        val pickup = OrderTripCoordinates.findCoordinates(1, detail.order_location)
        val target = OrderModificationRouteTarget.resolve(detail)
        val start: OrderTripCoordinates.Point
        val end: OrderTripCoordinates.Point
        // A modification target takes precedence over the stage: its route starts at the current
        // location, falling back to pickup, and it may request guidance.
        if (target != null) {
            start = currentPoint() ?: pickup ?: return
            end = OrderTripCoordinates.Point(target.latitude, target.longitude)
        } else if (status == OrderEnumStatus.DRIVER_RECEIVED.status) {
            start = pickup ?: return
            end = OrderTripCoordinates.findCoordinates(2, detail.order_location) ?: return
        } else {
            // Any other stage without a target stops guidance and leaves routeKey unchanged.
            stopNavi()
            return
        }
        // Example: status S with end 30.5,114.3 gives "S:30.5,114.3", and the next refresh with
        // the same status and end returns here. A null status appears as "null".
        val key = "$status:${end.latitude},${end.longitude}"
        if (key == routeKey) return
        routeKey = key
        planRoute(start, end, target?.startNavigation == true, status.orEmpty(), false)
    }

    /** 司机确认改址后按新目的地重新规划，规划结果作为改址回执上报 */
    fun planModificationRoute(detail: OrderDetail) {
        // Unlike showRoute, this skips the routeKey comparison, so an unchanged target is planned
        // again.
        val target = OrderModificationRouteTarget.resolve(detail) ?: return
        val end = OrderTripCoordinates.Point(target.latitude, target.longitude)
        val start = currentPoint() ?: OrderTripCoordinates.findCoordinates(1, detail.order_location) ?: return
        // Storing the key stops a following showRoute for the same status and target from
        // replanning and resetting modificationRoute.
        routeKey = "${detail.order_status?.order_status}:${end.latitude},${end.longitude}"
        planRoute(start, end, target.startNavigation, "modification", true)
    }

    private fun planRoute(
        start: OrderTripCoordinates.Point,
        end: OrderTripCoordinates.Point,
        navigate: Boolean,
        source: String,
        modification: Boolean,
    ) {
        // invalidate runs before revision is read, so the request carries the revision that
        // applies afterwards. The new request replaces any still queued, so rapid updates keep
        // only the newest.
        planState.invalidate()
        planState.pendingRequest = OrderRoutePlanState.Request(
            planState.revision,
            OrderRoutePlanState.Plan(start.latitude, start.longitude, end.latitude, end.longitude, navigate, source)
        )
        modificationRoute = modification
        planNextRoute()
    }

    fun planNextRoute() {
        // Only one calculation is in flight at a time, and nothing is sent once retries are
        // exhausted; a queued request waits for the in-flight one to complete.
        if (!canUpdateUi() || planState.inFlightRequest != null || planState.exhausted) return
        val request = planState.pendingRequest ?: return
        val currentNavi = navi ?: return
        // Marked in flight before the call, so a synchronous failure below completes it through
        // planState like an SDK callback would.
        planState.inFlightRequest = request
        val plan = request.plan
        val sent = currentNavi.calculateDriveRoute(
            listOf(NaviLatLng(plan.startLatitude, plan.startLongitude)),
            listOf(NaviLatLng(plan.endLatitude, plan.endLongitude)),
            null,
            0
        )
        // false means nothing was sent, so the failure path runs at once with the same retry
        // rules.
        if (!sent) onCalculateRouteFailure(null as AMapCalcRouteResult?)
    }

    /**
     * Upload coroutines pass the routeStartTime they captured; a newer accepted plan or release
     * makes this false.
     */
    fun isCurrentRevision(startTime: Long) = canUpdateUi() && startTime == routeStartTime

    fun release() {
        // Reached from onDestroy and from the collectors, so a second call returns at once.
        if (released) return
        released = true
        voiceArrow?.dismiss(true)
        voiceArrow = null
        // Iterates a copy because each cancelled job's completion handler removes it from the set.
        uploadJobs.toList().forEach { it.cancel() }
        uploadJobs.clear()
        planState.invalidate()
        navi?.let {
            // The listener is removed before stopNavi so this session gets no further SDK
            // callbacks; then the AMapNavi instance is destroyed.
            it.removeAMapNaviListener(this)
            it.stopNavi()
        }
        navi = null
        AMapNavi.destroy()
    }

    fun onResume() {
        binding.mapView.onResume()
        binding.naviView.onResume()
    }

    fun onPause() {
        binding.mapView.onPause()
        binding.naviView.onPause()
    }

    fun onDestroy() {
        release()
        binding.mapView.onDestroy()
        binding.naviView.onDestroy()
    }

    private fun currentPoint(): OrderTripCoordinates.Point? {
        // A nonzero errorCode counts as no fix; toTripPoint may also return null, and callers then
        // fall back to the pickup point.
        val location = LocationUtil.getInstance().lastLocation ?: return null
        if (location.errorCode != 0) return null
        return activity.mViewModel.toTripPoint(location.latitude, location.longitude)
            ?.let { OrderTripCoordinates.Point(it.latitude, it.longitude) }
    }

    private fun stopNavi() {
        navi?.stopNavi()
        binding.naviLayout.visibility = View.GONE
        binding.naviBottomLayout.visibility = View.GONE
    }

    /** 司机在候选路线中选择一条：切换导航路线并重绘 */
    private fun selectRoute(routeId: Int, path: AMapNaviPath) {
        // Ignored unless the SDK accepts the route id; routeStartTime is unchanged, so the upload
        // below keeps the current revision.
        if (!canUpdateUi() || navi?.selectRouteId(routeId) != true) return
        routeAdapter.selectedPathId = path.pathid
        routeAdapter.notifyDataSetChanged()
        drawRoute(path)
        routeWay()?.let { uploadRoute(path, false, it) }
    }

    /** 接单后与到达上车点时可在候选路线中选择 */
    private fun showCandidates(status: String?) {
        val paths = navi?.naviPaths.orEmpty()
        if (status == OrderEnumStatus.DRIVER_RECEIVED.status || status == OrderEnumStatus.ARRIVED_AT_PICKUP.status) {
            // Maps each path id back to the route id that keys it in naviPaths; the selected id is
            // 0 when the SDK has no current path.
            routeAdapter.selectionState.routeMap = paths.entries.associate { it.value.pathid to it.key }
            routeAdapter.selectedPathId = navi?.naviPath?.pathid ?: 0L
            routeAdapter.setData(paths.values)
            binding.ivMore.visibility = View.VISIBLE
        } else {
            routeAdapter.selectionState.routeMap = emptyMap()
            routeAdapter.setData(emptyList<AMapNaviPath>())
            binding.ivMore.visibility = View.GONE
            binding.ivRoute.visibility = View.GONE
            binding.layoutDetailRouteMore.root.visibility = View.GONE
        }
    }

    private fun drawRoute(path: AMapNaviPath) {
        val map = binding.mapView.map
        // clear removes every overlay, not just the previous polyline, before the new line is
        // built from the path's coordinates.
        map.clear()
        routePoints.clear()
        path.coordList.mapTo(routePoints) { LatLng(it.latitude, it.longitude) }
        map.addPolyline(PolylineOptions().addAll(routePoints).width(16f))
        binding.tvRouteUnavailable.visibility = View.GONE
        fitCamera()
    }

    /** 路线文件上传到签名地址后与订单关联（偏航重算走偏航接口） */
    private fun uploadRoute(path: AMapNaviPath, deviation: Boolean, way: Int) {
        // The revision and JSON are captured before launching, so later route changes cannot alter
        // what this job uploads.
        val startTime = routeStartTime
        val json = Gson().toJson(OssPointInfo(path.allLength, path.allTime, path.coordList, path.pathid))
        val viewModel = activity.mViewModel
        // Steps: get a signed URL for the scene, check the supplier, write and upload the file,
        // then link it if the revision is still current; a null or false step ends the job.
        val job = activity.lifecycleScope.launch {
            val scene = if (deviation) SceneEnum.DEVIATION_ROUTE_PLANNING else SceneEnum.DRIVER_TRACE
            val sign = requestFlow { uploadAndLinkRouteSign(scene) } ?: return@launch
            // Continues only on exactly true; false or null ends the job before any file is
            // written.
            if (OrderDetailV2RouteSupplier(this@OrderDetailV2MapSession, startTime).invoke() != true) return@launch
            val file = File(SumAppHelper.getApp().cacheDir, "route_${startTime}.json")
            val uploaded = try {
                saveRouteJson(file, json)
                SignUrlUpload().uploadFileAwait(sign.sign_url, file.absolutePath, sign.option?.`Content-Type`.orEmpty()).success
            } finally {
                file.delete()
            }
            // A plan accepted during the upload changes routeStartTime, so a stale route is never
            // linked.
            if (!uploaded || !isCurrentRevision(startTime)) return@launch
            requestFlow { viewModel.uploadAndLinkRouteRequest(deviation, sign, LocationUtil.getInstance().lastLocation, way) }
        }
        uploadJobs += job
        job.invokeOnCompletion { uploadJobs.remove(job) }
    }

    /**
     * Going to pickup gives way 1; arrived at pickup or going to destination gives 2. Any other
     * stage, DRIVER_RECEIVED included, gives null, and no upload happens.
     */
    private fun routeWay(): Int? = when (activity.mViewModel.detailLiveData.value?.order_status?.order_status) {
        OrderEnumStatus.GOING_TO_PICKUP.status -> 1
        OrderEnumStatus.ARRIVED_AT_PICKUP.status, OrderEnumStatus.GOING_TO_DESTINATION.status -> 2
        else -> null
    }

    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        if (!canUpdateUi()) return
        val path = navi?.naviPath ?: return
        // Read before complete, so the plan of the request being finished is kept.
        val plan = planState.inFlightRequest?.plan
        val completion = planState.complete(true)
        if (completion == null) {
            // 偏航等 SDK 自动重算：上传重新规划的路线
            if (result?.calcRouteType == 1) routeWay()?.let { uploadRoute(path, true, it) }
            return
        }
        // A result for a superseded request is dropped and the queued request is sent next.
        if (!completion.accepted) {
            planNextRoute()
            return
        }
        // Starts a new revision, so uploads from the previous route fail isCurrentRevision.
        routeStartTime = System.currentTimeMillis()
        drawRoute(path)
        showCandidates(activity.mViewModel.detailLiveData.value?.order_status?.order_status)
        val way = routeWay()
        // A modification plan sends its route JSON and last location, whose coordinates may be
        // null, as the receipt; the flag is cleared first so each plan sends one receipt.
        if (modificationRoute) {
            modificationRoute = false
            val location = LocationUtil.getInstance().lastLocation
            activity.mViewModel.startModificationReceipt(
                Gson().toJson(OssPointInfo(path.allLength, path.allTime, path.coordList, path.pathid)),
                location?.latitude, location?.longitude, path.pathid
            )
        } else if (way != null) {
            uploadRoute(path, false, way)
        }
        // Elvis binds tighter than ==, so the in-flight plan's requireLocation wins and the
        // modification target's startNavigation is used only without a plan. Guidance starts only
        // when the chosen value is true.
        val navigate = plan?.requireLocation ?: OrderModificationRouteTarget.resolve(activity.mViewModel.detailLiveData.value)?.startNavigation == true
        if (navigate) {
            binding.naviLayout.visibility = View.VISIBLE
            binding.naviBottomLayout.visibility = View.VISIBLE
            navi?.startNavi(1)
        } else {
            stopNavi()
        }
    }

    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        if (!canUpdateUi()) return
        // Without a completion from planState the failure is ignored.
        val completion = planState.complete(false) ?: return
        if (!completion.accepted) {
            planNextRoute()
            return
        }
        // Once retries run out, the unavailable label and a retry dialog appear; the dialog's
        // listener gets the revision current at this moment.
        if (completion.exhausted) {
            binding.tvRouteUnavailable.visibility = View.VISIBLE
            val revision = planState.revision
            AlertDialog.Builder(activity)
                .setMessage("路线规划失败，请检查网络或定位后重试")
                .setNegativeButton("稍后", null)
                .setPositiveButton("重试", OrderRouteRecalcListener(false, this, revision, 1))
                .show()
        } else {
            // Otherwise waits 1000 ms per retryNumber, so retryNumber 3 waits 3000 ms;
            // planNextRoute rechecks canUpdateUi and the in-flight state when it fires.
            binding.naviView.postDelayed({ planNextRoute() }, 1000L * completion.retryNumber)
        }
    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) {
        if (!canUpdateUi() || naviInfo == null) return
        binding.textNextRoadName.text = naviInfo.nextRoadName
        binding.tvDistance.text = "${naviInfo.pathRetainDistance}米"
        // Rounded up to whole minutes: 61 s gives (61+59)/60 = 2, 60 s gives 1, and 0 s gives 0.
        binding.tvTime.text = "${(naviInfo.pathRetainTime + 59) / 60}分钟"
        activity.mViewModel.reportRemainingRoute(naviInfo.pathRetainDistance, naviInfo.pathRetainTime)
    }

    override fun onArriveDestination() {
        if (canUpdateUi()) binding.tvDistance.text = "0米"
    }

    /**
     * These overrides complete AMapNaviListener and AMapNaviViewListener; apart from init failure
     * and the back-click result, they do nothing.
     */
    override fun onReCalculateRouteForYaw() {}
    override fun onInitNaviFailure() = handleNaviInitFailure()
    override fun onInitNaviSuccess() {}
    override fun onStartNavi(type: Int) {}
    override fun onTrafficStatusUpdate() {}
    override fun onLocationChange(location: AMapNaviLocation?) {}
    override fun onGetNavigationText(type: Int, text: String?) {}
    override fun onGetNavigationText(text: String?) {}
    override fun onEndEmulatorNavi() {}
    /**
     * Route failures are handled by the AMapCalcRouteResult overload, so this error-code overload
     * stays empty.
     */
    override fun onCalculateRouteFailure(errorCode: Int) {}
    override fun onReCalculateRouteForTrafficJam() {}
    override fun onArrivedWayPoint(index: Int) {}
    override fun onGpsOpenStatus(enabled: Boolean) {}
    override fun updateCameraInfo(infos: Array<out AMapNaviCameraInfo>?) {}
    override fun updateIntervalCameraInfo(startCamera: AMapNaviCameraInfo?, endCamera: AMapNaviCameraInfo?, status: Int) {}
    override fun onServiceAreaUpdate(infos: Array<out AMapServiceAreaInfo>?) {}
    override fun showCross(cross: AMapNaviCross?) {}
    override fun hideCross() {}
    override fun showModeCross(cross: AMapModelCross?) {}
    override fun hideModeCross() {}
    override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>?, backgroundInfo: ByteArray?, recommendedInfo: ByteArray?) {}
    override fun showLaneInfo(laneInfo: AMapLaneInfo?) {}
    override fun hideLaneInfo() {}
    override fun onCalculateRouteSuccess(routeIds: IntArray?) {}
    override fun notifyParallelRoad(type: Int) {}
    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) {}
    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) {}
    override fun updateAimlessModeStatistics(stat: AimLessModeStat?) {}
    override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) {}
    override fun onPlayRing(type: Int) {}
    override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) {}
    override fun onGpsSignalWeak(weak: Boolean) {}
    override fun onNaviSetting() {}
    override fun onNaviCancel() {}
    override fun onNaviBackClick() = false
    override fun onNaviMapMode(mode: Int) {}
    override fun onNaviTurnClick() {}
    override fun onNextRoadClick() {}
    override fun onScanViewButtonClick() {}
    override fun onLockMap(isLock: Boolean) {}
    override fun onNaviViewLoaded() {}
    override fun onMapTypeChanged(type: Int) {}
    override fun onNaviViewShowMode(mode: Int) {}
}
