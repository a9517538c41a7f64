/*
 * Routes click and selection callbacks from several screens through one two-argument function
 * object: kind picks the branch, and target is cast to the screen or dialog whose state that
 * branch changes. Kind 0 takes a date string and a long-term flag, kinds 1 and 3 turn a clicked
 * list position into a result Intent and close the activity, kind 7 toggles a row, kind 8 forwards
 * a city, and any other kind copies a phrase into a text view. Each branch casts its arguments and
 * target without checking, so a mismatch with kind throws ClassCastException.
 */
package com.valroren.login.certify

import android.content.Intent
import android.view.View

import com.amap.api.services.core.PoiItemV2
import com.valroren.common.model.BrandInfo
import com.valroren.common.model.CarTypeInfo
import com.valroren.common.model.City
import com.valroren.common.model.VehicleType
import com.valroren.framework.ext.getStringRes
import com.valroren.main.dialog.CarTypeDialog
import com.valroren.main.ui.map.AddressSearchActivity

class CertifyActionHandler(val target: Any, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val dateText = p1 as String
                val isChecked = p2 as Boolean
                val activity = target as CertifyDriverActivity
                // When the flag is checked, the picked date text is discarded and the localized
                // long-term label is shown instead; either way the submit state is recomputed
                // afterwards.
                activity.isLongTerm = isChecked
                if (isChecked) {
                    activity.mBinding.driverEnd.setText(activity.getStringRes(com.valroren.common.R.string.longterm))
                } else {
                    activity.mBinding.driverEnd.setText(dateText)
                }
                activity.updateSubmitState()
                kotlin.Unit
            }

            1 -> {
                val view = p1 as View?
                val position = p2 as Int
                val activity = target as SearchBrandActivity
                val info = activity.mAdapter.getItem(position) as BrandInfo?
                val intent = Intent()
                // Only the brand and colour types add extras; for any other vehicle type the
                // result Intent goes back with no extras, and the brand id is sent as a string
                // through the template.
                if (activity.vehicleType == VehicleType.VEHICLE_BRAND.type) {
                    intent.putExtra("brand_id", "${info?.id}")
                    intent.putExtra("brand", info?.brandName())
                }
                if (activity.vehicleType == VehicleType.VEHICLE_COLOR.type) {
                    intent.putExtra("color", info?.color_name)
                }
                // Both list branches reply with result code 10002 and then finish, so the caller
                // receives the Intent as this screen closes.
                activity.setResult(10002, intent)
                activity.finish()
                kotlin.Unit
            }

            3 -> {
                val view = p1 as View?
                val position = p2 as Int
                val activity = target as AddressSearchActivity
                val intent = Intent()
                val info = activity.mAdapter.items[position] as PoiItemV2
                intent.putExtra("title", info.getTitle())
                activity.setResult(10002, intent)
                activity.finish()
                kotlin.Unit
            }

            7 -> {
                val view = p1 as View?
                val position = p2 as Int
                val dialog = target as CarTypeDialog.Builder
                val info = dialog.adapter.items[position] as CarTypeInfo
                // Flips the flag on the same object already held in info, so a selected row
                // becomes unselected and vice versa, and notifyItemChanged redraws only that row.
                info.isSelect =
                    !(dialog.adapter.items[position] as CarTypeInfo).isSelect
                dialog.adapter.notifyItemChanged(position)
                kotlin.Unit
            }
            8 -> {
                val view = p1
                val position = p2 as Int
                val popup = target as com.valroren.main.dialog.CitySelectionPopup
                // The cities list is asserted non-null and indexed by the clicked position, while
                // the listener is optional and a missing one turns the click into a no-op.
                val clickedCity = popup.cities!![position] as City
                popup.listener?.onCityClick(clickedCity)
            }
            else -> {
                val view = p1
                val position = p2 as Int
                val builder = target as com.valroren.main.dialog.OrderMsgDialog.Builder
                // The adapter item at the clicked position replaces the message text outright
                // rather than being appended to it.
                builder.binding.tvMsg.text =
                    builder.sendChatMessageAdapter!!.getItem(position) as CharSequence?
                kotlin.Unit
            }
        }
    }
}
