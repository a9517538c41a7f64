/*
 * Configures the AMap navigation view when its map finishes loading, for one of two hosts. Both
 * paths centre the map anchor in the view and build the same AMapNaviViewOptions, which hide the
 * built-in layout and cross images, auto-lock the car, auto-zoom, show traffic lines and grey the
 * passed route. Each path stores those options on the host and registers the host as the navi view
 * listener. On failure, the activity path logs and retries setupMapLoadedListener once after 300
 * ms, while the session path calls handleNaviInitFailure.
 */
package com.valroren.main.ui.order

import com.amap.api.maps.AMap
import com.amap.api.navi.AMapNaviViewOptions
import com.valroren.framework.log.LogUtil

/**
 * Sets up the navigation view once the map is loaded.
 * [kind] 0 works on an [OrderDetailActivity], any other value on an [OrderDetailV2MapSession].
 */
class OrderMapLoadedListener(
    private val kind: Int,
    private val target: Any,
    private val naviListener: Any
) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        when (kind) {
            0 -> {
                // target and naviListener are both cast to the same host type, so passing any
                // other type throws ClassCastException.
                val activity = target as OrderDetailActivity
                val listener = naviListener as OrderDetailActivity
                with(activity) {
                    runCatching {
                        // The anchor comes from the view's current size, so it depends on layout
                        // having already given the view its width and height.
                        mBinding.naviView.map.setPointToCenter(mBinding.naviView.width / 2, mBinding.naviView.height / 2)
                        val options = AMapNaviViewOptions().apply {
                            setLayoutVisible(false)
                            setEyrieCrossDisplay(false)
                            setRealCrossDisplayShow(false)
                            setAutoLockCar(true)
                            setAutoChangeZoom(true)
                            // A 5000 ms delay before the map locks back onto the car.
                            setLockMapDelayed(5000L)
                            setAfterRouteAutoGray(true)
                            setTrafficLine(true)
                            setShowCameraDistance(true)
                            setTrafficLayerEnabled(false)
                            setLaneInfoShow(false)
                        }
                        naviViewOptions = options
                        mBinding.naviView.setNaviMode(0)
                        mBinding.naviView.setShowTrafficLightView(true)
                        mBinding.naviView.setViewOptions(options)
                        mBinding.naviView.setAMapNaviViewListener(listener)
                        // Resetting the counter on success gives a later failure its own retry.
                        retryCount = 0
                    }.onFailure { throwable ->
                        LogUtil.e(message = "initMap onMapLoaded error: ${throwable.message}", tag = "dm")
                        // Retry the map setup once
                        if (retryCount < 1) {
                            // The counter reaches 1 here, so if the delayed retry also fails, the
                            // error is only logged.
                            retryCount++
                            mBinding.naviView.postDelayed({ setupMapLoadedListener() }, 300)
                        }
                    }
                }
            }
            else -> {
                val session = target as OrderDetailV2MapSession
                val listener = naviListener as OrderDetailV2MapSession
                // When the session can no longer update UI, nothing is done and naviMapLoaded
                // stays unchanged.
                if (session.canUpdateUi()) {
                    // The flag and background update come before runCatching, so they persist even
                    // if setting the options fails.
                    session.naviMapLoaded = true
                    session.updateMapBackground()
                    runCatching {
                        val naviView = session.binding.naviView
                        naviView.map.setPointToCenter(naviView.width / 2, naviView.height / 2)
                        val options = AMapNaviViewOptions().apply {
                            setLayoutVisible(false)
                            setEyrieCrossDisplay(false)
                            setRealCrossDisplayShow(false)
                            setAutoLockCar(true)
                            setAutoChangeZoom(true)
                            setLockMapDelayed(5000L)
                            setAfterRouteAutoGray(true)
                            setTrafficLine(true)
                            setShowCameraDistance(true)
                            setTrafficLayerEnabled(false)
                            setLaneInfoShow(false)
                        }
                        session.naviViewOptions = options
                        naviView.setNaviMode(0)
                        naviView.setShowTrafficLightView(true)
                        naviView.setViewOptions(options)
                        naviView.setAMapNaviViewListener(listener)
                    }.onFailure {
                        // Unlike kind 0, this path does not retry and leaves recovery to the
                        // session.
                        session.handleNaviInitFailure()
                    }
                }
            }
        }
    }
}
