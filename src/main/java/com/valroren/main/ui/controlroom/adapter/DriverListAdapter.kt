/*
 * Fills each driver row with the name, the phone, the current order's category and site, a status
 * label and a reverse-geocoded address for the driver's location. The status starts as offline, is
 * replaced according to drive_status.status, and is forced to busy whenever the driver has an
 * order. The matching explanatory text is kept in a Ref.ObjectRef that the status tap reads. The
 * address arrives asynchronously from the AMap geocoder, so the TextView is tagged with its item
 * and the callback drops results for rows rebound since. Address and status taps are handed to
 * external click types built from this adapter and the item or the binding.
 */
package com.valroren.main.ui.controlroom.adapter

import androidx.room.support.DriverListClickFunction1
import app.elbevia.ControlRoomItemClickListener
import kotlin.jvm.internal.Ref
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.valroren.common.R
import com.valroren.common.model.AssignDriverInfo
import com.valroren.common.model.CategoryEnum
import com.valroren.framework.adapter.BaseBindViewHolder
import com.valroren.framework.adapter.BaseRecyclerViewAdapter
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.setOnDebouncedClickListener
import com.valroren.framework.ext.visible
import com.valroren.framework.helper.SumAppHelper
import com.valroren.framework.utils.getColor
import com.valroren.framework.utils.getDrawable
import com.valroren.main.databinding.LayoutDriverListItemBinding
import com.valroren.main.ui.controlroom.DriverListActivity

class DriverListAdapter(val activity: DriverListActivity) :
    BaseRecyclerViewAdapter<AssignDriverInfo, LayoutDriverListItemBinding>() {


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        return LayoutDriverListItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(
        holder: BaseBindViewHolder,
        item: AssignDriverInfo,
        position: Int
    ) {
        with(holder.binding as LayoutDriverListItemBinding) {
            holder.itemView.setOnDebouncedClickListener { }
            // An address tap passes code 1, this adapter and the bound item to
            // ControlRoomItemClickListener.
            tvAddress.setOnDebouncedClickListener(ControlRoomItemClickListener(1, this@DriverListAdapter, item))
            tvName.text = item.name
            tvPhone.text = item.phone
            // Only disabled == 1 greys both texts. Other values restore the normal colors, which
            // recycled rows need.
            if (item.disabled == 1) {
                tvName.setTextColor(R.color.color_font_tint_2.getColor())
                tvPhone.setTextColor(R.color.color_font_tint_2.getColor())
            } else {
                tvName.setTextColor(R.color.color_font_dark.getColor())
                tvPhone.setTextColor(R.color.color_font_tint.getColor())
            }
            // Both order views are hidden first and shown again only inside the order block, so a
            // row reused from a driver who had an order does not keep a stale category or site.
            tvCategory.gone()
            tvSite.gone()
            item.order?.let {
                tvCategory.visible()
                tvCategory.text =
                    CategoryEnum.getCategory(it.category_code!!)?.msg
                // A null or empty fixed_location_name hides the site view, but the text is still
                // assigned.
                tvSite.isVisible = it.fixed_location_name?.isNotEmpty() ?: false
                tvSite.text = it.fixed_location_name
                // Airport pickup and dropoff share the plane icon; every other category gets the
                // car icon.
                if (it.category_code == CategoryEnum.AIRPORT_PICKUP.status || it.category_code == CategoryEnum.AIRPORT_DROPOFF.status) {
                    tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_air_small.getDrawable(), null, null, null
                    )
                } else {
                    tvCategory.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.ic_car_small.getDrawable(), null, null, null
                    )
                }
            }

            tvStatus.apply Tstatus@{
                // The box is passed to the click handler, which is built at tap time, so the
                // handler sees whichever text the branches below assigned last.
                val tips = Ref.ObjectRef<String?>() /*点击状态时显示的提示*/
                // These defaults stand when drive_status is null.
                this@Tstatus.text = "• 离线"
                this@Tstatus.setTextColor(R.color.color_font_tint_2.getColor())

                tips.element = "司机没有进行的订单且APP当前未活跃"
                item.drive_status?.let {
                    // For example, status 2 with no order gives a green online label, status 2
                    // with an order or status 3 gives a red busy label, and 1 or any unknown value
                    // gives a grey offline label.
                    when (it.status) {
                        1 -> { //离线
                            this@Tstatus.text = "• 离线"
                            this@Tstatus.setTextColor(R.color.color_font_tint_2.getColor())
                            tips.element = "司机没有进行的订单且APP当前未活跃"
                        }
                        2 -> { //在线
                            this@Tstatus.text = "• 在线"
                            this@Tstatus.setTextColor(R.color.color_0ecb7c.getColor())
                            tips.element = "司机APP保持活跃状态但未有进行中的单子"
                            if (item.order != null) {
                                this@Tstatus.text = "• 忙碌"
                                this@Tstatus.setTextColor(R.color.color_red_main.getColor())
                                tips.element = "司机当前有进行中的订单"
                            }
                        }
                        3 -> {//忙碌
                            this@Tstatus.text = "• 忙碌"
                            this@Tstatus.setTextColor(R.color.color_red_main.getColor())
                            tips.element = "司机当前有进行中的订单"
                        }
                        else -> {
                            this@Tstatus.text = "• 离线"
                            this@Tstatus.setTextColor(R.color.color_font_tint_2.getColor())
                            tips.element = "司机没有进行的订单且APP当前未活跃"
                        }
                    }
                }
                //有进行的订单则认为忙碌
                if (item.order != null) {
                    // This runs after the when, so an order overrides every status, offline
                    // included.
                    this@Tstatus.text = "• 忙碌"
                    this@Tstatus.setTextColor(R.color.color_red_main.getColor())
                    tips.element = "司机当前有进行中的订单"
                }
                setOnDebouncedClickListener {
                    // this@with is the row binding. The handler receives this adapter, code 2, the
                    // tips box and the binding, and is invoked with null.
                    DriverListClickFunction1(this@DriverListAdapter, 2, tips, this@with).invoke(null)
                }
            }
            //未获取到司机位置
            tvAddress.tag = item
            // Clearing the text means a recycled row shows no earlier driver's address while the
            // lookup runs. The tag set just above is what the callback compares against.
            tvAddress.text = ""
            if (item.driver_location == null) tvAddress.gone()
            item.driver_location?.let {
                tvAddress.visible()
                // A new GeocodeSearch and listener are created on every bind of a driver with a
                // location.
                val geocoderSearch = GeocodeSearch(SumAppHelper.getApp())
                geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, i: Int) {
                        // The identity check against the tag drops the result if the lookup failed
                        // or if the view has been rebound to a different item in the meantime.
                        if (i != AMapException.CODE_AMAP_SUCCESS || tvAddress.tag !== item) return
                        // The building name is preferred; a null or empty building falls back to
                        // the full formatted address.
                        regeocodeResult?.regeocodeAddress?.let { address ->
                            tvAddress.text = address.building.takeUnless { it.isNullOrEmpty() }
                                ?: regeocodeResult.regeocodeAddress.formatAddress
                        }
                    }

                    // Only reverse lookups are issued, so this forward-geocode callback has
                    // nothing to do.
                    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) { }
                })
                // 逆地址编码的地理点坐标位置，第二个参数是范围，第三个是所用坐标系统
                val latLonPoint = LatLonPoint(it.latitude.toDouble(), it.longitude.toDouble())
                // The query returns at once; onRegeocodeSearched above fills the text later.
                geocoderSearch.getFromLocationAsyn(
                    RegeocodeQuery(
                        latLonPoint,
                        200f,
                        GeocodeSearch.AMAP
                    )
                )
            }
            ivNightDriver.isVisible = item.is_temp_driver == 1
            ivPucLabel.isVisible = item.is_whitelist
        }
    }
}
