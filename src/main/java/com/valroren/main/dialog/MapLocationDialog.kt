/*
 * Shows a centred dialog with a map zoomed onto one order location, a marker on that point and two
 * address lines. The Builder's init starts the MapView lifecycle, takes its map, sizes the dialog
 * and places camera and marker. It then fills the address either from the OrderLocation fields or
 * from an asynchronous reverse-geocode reply that writes into the same binding later.
 * releaseMapView detaches the search listener, destroys the MapView and clears the shared mapView,
 * aMap and geocodeSearch fields, after which any aMap?. use is skipped.
 */
package com.valroren.main.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.valroren.common.model.OrderLocation
import com.valroren.framework.base.BaseDialogFragment
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.log.LogUtil
import com.valroren.framework.manager.AppManager
import com.valroren.main.R
import com.valroren.main.databinding.DialogMapLocationBinding

class MapLocationDialog {
    class Builder(
        activity: FragmentActivity,
        location: OrderLocation,
        val isReverseGeocode: Boolean
    ) : BaseDialogFragment.Builder<Builder>(activity) {
        /**
         * Inflated once per builder; its root becomes the dialog content and its map view seeds
         * mapView below.
         */
        val binding = DialogMapLocationBinding.inflate(LayoutInflater.from(activity))
        /**
         * Nullable so releaseMapView can drop it; once it is null, map setup is skipped.
         */
        var mapView: MapView? = binding.mapView
        var aMap: AMap? = null
        /**
         * Only set when isReverseGeocode is true; kept so releaseMapView can detach its listener.
         */
        var geocodeSearch: GeocodeSearch? = null

        init {
            // 初始化地图视图
            val view = mapView
            if (view != null) {
                // The MapView gets onCreate before its map is read on the next line; null is
                // passed because there is no saved state.
                view.onCreate(null)
                aMap = view.map
                // If no map comes back, the view is released at once. aMap stays null, so the
                // camera and marker block below does nothing while the dialog still shows its
                // address text.
                if (aMap == null) {
                    LogUtil.log(14, "地图实例创建失败，已达数量上限", null, null)
                    releaseMapView()
                }
            } else {
                LogUtil.log(14, "MapView初始化失败", null, null)
            }

            // 设置对话框内容视图
            contentView = binding.root

            // 设置对话框尺寸和样式
            width = (AppManager.screenWidth * 0.8).toInt()
            // With the width above at 80% of screen width (1080 px gives 864), the height wraps
            // the content.
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            animStyle = android.R.style.Animation_Toast
            canceledOnTouchOutside = false
            setGravity(Gravity.CENTER)

            // 设置地图属性
            aMap?.let {
                // Order coordinates are converted to Double for LatLng; the same point is used for
                // the camera, the marker and the geocoding query.
                val latLng = LatLng(location.latitude.toDouble(), location.longitude.toDouble())

                it.uiSettings.isZoomControlsEnabled = false
                it.uiSettings.isScaleControlsEnabled = true

                // Camera and marker failures are caught and logged, so a bad coordinate or
                // resource does not stop the dialog from being built.
                try {
                    // Zoom level 18 gives a close view centred on the point.
                    it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
                    it.addMarker(
                        MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_start))
                    )
                } catch (e: Exception) {
                    LogUtil.log(8, "MapLocationDialog", "地图操作异常：${e.message}", null)
                }
            }

            // 关闭按钮点击事件
            binding.close.setOnDebouncedClickListener {
                dismiss()
            }

            // 逆地理编码处理
            if (isReverseGeocode) {
                // Built on the application context rather than the activity, so the search object
                // does not hold the activity.
                geocodeSearch = GeocodeSearch(SumAppHelper.getApp()).apply {
                    setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                            // On any non-success code or null result the address views keep
                            // whatever the layout set, and no error text is shown.
                            if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
                                result.regeocodeAddress?.let { address ->
                                    binding.tvAddress.text =
                                        if (!address.building.isNullOrEmpty()) {
                                            address.building
                                        } else {
                                            address.formatAddress
                                        }

                                    // The four parts are appended with no separator, so city,
                                    // district, street and number run together as one string.
                                    binding.tvDesc.text = buildString {
                                        append(address.city)
                                        append(address.district)
                                        append(address.streetNumber.street)
                                        append(address.streetNumber.number)
                                    }
                                }
                            }
                        }

                        override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

                        }
                    })

                    // The query uses the order point, 200 as the search radius and AMAP-type
                    // coordinates.
                    val query = RegeocodeQuery(
                        LatLonPoint(location.latitude.toDouble(), location.longitude.toDouble()),
                        200f,
                        GeocodeSearch.AMAP
                    )
                    // Runs asynchronously; the result arrives later in onRegeocodeSearched above,
                    // possibly after init has finished.
                    getFromLocationAsyn(query)
                }
            } else {
                // Without reverse geocoding the text comes straight from the stored location
                // fields.
                binding.tvAddress.text = location.address
                binding.tvDesc.text = location.detail_address
            }
        }

        /**
         * The listener is cleared first so the search no longer points at the binding. The MapView
         * then gets onPause before onDestroy, and errors there are logged rather than thrown. A
         * second call finds every field null and does nothing.
         */
        fun releaseMapView() {
            geocodeSearch?.let { search ->
                search.setOnGeocodeSearchListener(null)
                geocodeSearch = null
            }

            mapView?.let { view ->
                try {
                    view.onPause()
                    view.onDestroy()
                } catch (e: Exception) {
                    LogUtil.log(14, "释放MapView异常：${e.message}", null, null)
                }
            }

            // Fields are cleared even if destroy threw, so later code sees no map.
            mapView = null
            aMap = null
        }
    }
}
