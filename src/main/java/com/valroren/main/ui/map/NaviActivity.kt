/*
 * Shows a full-screen AMap navigation view and drives between two fixed coordinates. initNavi gets
 * the shared AMapNavi instance and registers this activity as its listener. initView configures
 * the view and requests a drive route, and onCalculateRouteSuccess then starts navigation. Nearly
 * every other listener callback is an empty implementation that the interface requires. onDestroy
 * stops navigation and unregisters the listener.
 */
package com.valroren.main.ui.map

import android.os.Bundle
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewOptions
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.gyf.immersionbar.ImmersionBar
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.log.LogUtil
import com.valroren.main.databinding.DialogNaviBinding

class NaviActivity : BaseDataBindActivity<DialogNaviBinding>(), AMapNaviListener {
    /**
     * Assigned only in initNavi; if getInstance throws there, the error is only printed, and any
     * later access to this property throws UninitializedPropertyAccessException.
     */
    private lateinit var aMapNavi: AMapNavi
    /**
     * start and end are the fixed route endpoints; every route this screen calculates runs between
     * them.
     */
    private val start = LatLng(31.23271,121.37032)
    private val end = LatLng(31.19268,121.32152)

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().init()
        // The navigation view is created here with the saved state, and onPause, onResume and
        // onDestroy below forward to it.
        mBinding.naviView.onCreate(savedInstanceState)
        val amapNaviViewOptions = AMapNaviViewOptions()
        // Hides the view's built-in navigation layout.
        amapNaviViewOptions.isLayoutVisible = false
        mBinding.naviView.viewOptions = amapNaviViewOptions
        mBinding.naviView.setShowMode(1)
        // Each list holds one point and the null argument passes no waypoints; the outcome arrives
        // in the onCalculateRoute callbacks.
        val sList: ArrayList<NaviLatLng> = arrayListOf(NaviLatLng(start.latitude, start.longitude))
        val eList: ArrayList<NaviLatLng> = arrayListOf(NaviLatLng(end.latitude, end.longitude))
        aMapNavi.calculateDriveRoute(sList,eList, null, 10)

    }

    override fun initNavi() {
        runCatching {
            aMapNavi = AMapNavi.getInstance(applicationContext).also { it.addAMapNaviListener(this) }
        }.onFailure { it.printStackTrace() }
    }

    override fun onArriveDestination() = Unit
    override fun onArrivedWayPoint(index: Int) = Unit
    override fun onCalculateRouteFailure(errorCode: Int) = Unit
    /**
     * The IntArray and error-code overloads do nothing; route results are handled by the
     * AMapCalcRouteResult overloads below.
     */
    override fun onCalculateRouteSuccess(routeIds: IntArray?) = Unit

    /**
     * A failed route is only logged, so the screen stays without navigation.
     */
    override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
        LogUtil.log("获取路线失败")

    }

    /**
     * Navigation starts as soon as a route exists, with no user confirmation.
     */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        LogUtil.log("获取路线成功")
        // 1: GPS navigation
        aMapNavi.startNavi(1)
    }

    override fun onGetNavigationText(type: Int, text: String?) = Unit
    override fun onGetNavigationText(text: String?) = Unit
    override fun onLocationChange(location: AMapNaviLocation?) = Unit
    override fun onNaviInfoUpdate(naviInfo: NaviInfo?) = Unit
    override fun OnUpdateTrafficFacility(info: AMapNaviTrafficFacilityInfo?) = Unit
    override fun OnUpdateTrafficFacility(infos: Array<out AMapNaviTrafficFacilityInfo>?) = Unit
    override fun showCross(cross: AMapNaviCross?) = Unit
    override fun hideCross() = Unit
    override fun showLaneInfo(laneInfos: Array<out AMapLaneInfo>?, backgroundInfo: ByteArray?, recommendedInfo: ByteArray?) = Unit
    override fun showLaneInfo(laneInfo: AMapLaneInfo?) = Unit
    override fun hideLaneInfo() = Unit
    override fun notifyParallelRoad(type: Int) = Unit

    override fun showModeCross(modelCross: AMapModelCross?) = Unit
    override fun hideModeCross() {

    }

    override fun updateAimlessModeStatistics(stat: AimLessModeStat?) = Unit
    override fun updateAimlessModeCongestionInfo(info: AimLessModeCongestionInfo?) = Unit
    override fun onPlayRing(type: Int) = Unit
    override fun onServiceAreaUpdate(infos: Array<out AMapServiceAreaInfo>?) = Unit
    override fun onEndEmulatorNavi() = Unit


    override fun onInitNaviSuccess() = Unit
    override fun onInitNaviFailure() = Unit
    override fun onStartNavi(naviType: Int) {
    }

    override fun onTrafficStatusUpdate() {
    }

    override fun onGpsOpenStatus(enabled: Boolean) {
    }

    override fun onNaviRouteNotify(data: AMapNaviRouteNotifyData?) {
    }

    override fun onGpsSignalWeak(weak: Boolean) {
    }

    override fun onReCalculateRouteForYaw() {
    }

    override fun onReCalculateRouteForTrafficJam() {
    }

    override fun updateCameraInfo(infos: Array<out AMapNaviCameraInfo>?) {
    }

    override fun updateIntervalCameraInfo(
        startCamera: AMapNaviCameraInfo?,
        endCamera: AMapNaviCameraInfo?,
        status: Int
    ) {
    }

    override fun onPause() {
        super.onPause()
        mBinding.naviView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.naviView.onResume()
    }

    /**
     * AMapNavi is a shared instance, so stopping it and removing this listener keeps it from
     * navigating and calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.naviView.onDestroy()
        aMapNavi.stopNavi()
        aMapNavi.removeAMapNaviListener(this)
    }


}
