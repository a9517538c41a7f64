/*
 * Lets the user search for places on an AMap map and pick one to hand back to the caller. Setup
 * builds the map, a result list and a POI search object. A search starts from the search button
 * or, on open, from the last known location's place name, and both paths end in onPoiSearched.
 * That callback fills the list and moves the camera and location markers to the first hit. Tapping
 * a row returns that POI as JSON and closes the screen.
 */
package com.valroren.main.ui.map

import android.content.Intent
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.AnimationSet
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.gyf.immersionbar.ImmersionBar
import com.valroren.common.R
import com.valroren.framework.base.BaseDataBindActivity
import com.valroren.framework.ext.addDivider
import com.valroren.framework.ext.dpToPx
import com.valroren.framework.ext.getColor
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.toJson2
import com.valroren.framework.ext.visible
import com.valroren.framework.log.LogUtil
import com.valroren.main.databinding.ActivityAddressSearchBinding
import com.valroren.main.ui.map.adapter.AddressSearchAdapter
import com.valroren.main.utils.LocationUtil

class AddressSearchActivity : BaseDataBindActivity<ActivityAddressSearchBinding>(),
    PoiSearchV2.OnPoiSearchListener, AMap.OnCameraChangeListener {
    private companion object {
        const val NO_FLAG = 0
    }

    lateinit var aMap: AMap
    lateinit var mAdapter: AddressSearchAdapter
    /**
     * Shared by the search button, the startup search and EditTextSearch; each search replaces the
     * query and runs it asynchronously.
     */
    lateinit var poiSearch: PoiSearchV2
    /**
     * marker and centerMarker are assigned only when a last known location exists, and always
     * together, so checking one tells whether both are ready.
     */
    lateinit var marker: Marker
    lateinit var centerMarker: Marker
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).navigationBarColor(R.color.transparent).transparentStatusBar().init()
        aMap = mBinding.mapView.map
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.addOnCameraChangeListener(this)
        mAdapter = AddressSearchAdapter()
        mBinding.rvList.apply {
            layoutManager = LinearLayoutManager(this@AddressSearchActivity)
            adapter = mAdapter
            addDivider(getColor(R.color.line_color), dpToPx(0.5))
        }
        poiSearch = PoiSearchV2(this, null)
        poiSearch.setOnPoiSearchListener(this)
        mBinding.ivBack.setOnDebouncedClickListener {
            finish()
        }
        mBinding.tvSearch.setOnDebouncedClickListener {
            // The text is sent exactly as typed, even when empty, with null as the second Query
            // argument; the result arrives later in onPoiSearched.
            poiSearch.query = PoiSearchV2.Query(mBinding.edAddress.text.toString(), null)
            poiSearch.searchPOIAsyn()
        }
        // Without a last known location none of this runs: no markers, no camera move and no
        // startup search, so the list stays empty until the user searches.
        LocationUtil.instance.lastLocation?.let {
            val lng = LatLng(it.latitude, it.longitude)
            // centerMarker (z-index 3) draws the static icon above the pulsing marker (z-index 1)
            // at the same point.
            centerMarker = aMap.addMarker(
                MarkerOptions().position(lng).zIndex(3F).anchor(0.5F, 0.5F)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            com.valroren.main.R.mipmap.ic_location_explode
                        )
                    )
            )
            marker = aMap.addMarker(
                MarkerOptions().position(lng).zIndex(1F).anchor(0.5F, 0.5F)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            com.valroren.main.R.mipmap.ic_location_explode
                        )
                    )
            )
            // Both animations last 2000 ms and repeat forever. With the linear interpolator,
            // halfway through a cycle the pulsing copy is at alpha 0.25 and scale 3, and it
            // reaches alpha 0 and scale 5 before restarting.
            val animationSet = AnimationSet(true)
            AlphaAnimation(0.5F, 0F).apply {
                duration = 2000
                // -1: repeat indefinitely
                repeatCount = -1
            }.also {
                animationSet.addAnimation(it)
            }
            ScaleAnimation(1F, 5F, 1F, 5F).apply {
                duration = 2000
                repeatCount = -1
            }.also {
                animationSet.addAnimation(it)
            }
            animationSet.interpolator = LinearInterpolator()
            marker.setAnimation(animationSet)
            marker.startAnimation()
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.position, 15f))
            // Seeds the list with places matching the location's POI name; the first hit then
            // repositions the markers and camera.
            poiSearch.query = PoiSearchV2.Query(it.poiName, null)
            poiSearch.searchPOIAsyn()
        }
        // Only full data-set changes reach onChanged, so only those toggle the empty view; range
        // notifications leave it as it was.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                if (mAdapter.items.size > 0) {
                    mBinding.viewEmptyData.gone()
                } else {
                    mBinding.viewEmptyData.visible()
                }
            }
        })
        // The chosen PoiItemV2 is serialized to JSON and carried as the Intent's data URI with
        // RESULT_OK; the caller has to parse that string back.
        mAdapter.setOnItemClickListener { position ->
            Intent().apply {
                this.data = mAdapter.items[position].toJson2().toUri()
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
    }


    /**
     * The MapView needs its own onCreate with the saved state; the lifecycle overrides below
     * forward in the same way.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.mapView.onCreate(savedInstanceState)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }


    override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {

    }

    override fun onPoiSearched(poiSearchResult: PoiResultV2?, code: Int) {
        LogUtil.d(tag = "poiSearch", content = poiSearchResult?.toJson2() ?: "null")
        // Any code other than AMap's success code only gets logged, and the list keeps its old
        // contents.
        if (code == AMapException.CODE_AMAP_SUCCESS && poiSearchResult != null) {
            // The list is replaced even by an empty result, which clears the old rows.
            mAdapter.setData(poiSearchResult.pois)
            if (poiSearchResult.pois.size > 0) {
                // Only the first POI positions the map; for example, three hits move both markers
                // and the camera to hit 0 at zoom 15.
                val latLng = poiSearchResult.pois[0].latLonPoint.run {
                    LatLng(latitude, longitude)
                }
                // Guards launches without a last location, where the markers were never created;
                // the camera still moves.
                if (::marker.isInitialized) {
                    marker.position = latLng
                    centerMarker.position = latLng
                }
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
            }
        } else {
            LogUtil.d(tag = "poiSearch", content = "地址检索失败code= $code")
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    /**
     * The MapView's state goes into the same Bundle that onCreate later hands back to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {

        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }


}
