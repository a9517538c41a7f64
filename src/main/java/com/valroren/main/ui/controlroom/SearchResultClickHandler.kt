/*
 * Handles item clicks for two lists, chosen by kind. Kind 0 opens the search activity for the
 * fragment's tapped order with its list type. Any other kind fills the search activity's driver
 * confirmation panel from the tapped search result. The driver branch first stores the selection,
 * clears the chosen vehicle and leaves search mode, then shows the driver's default vehicle
 * details.
 */
package com.valroren.main.ui.controlroom

import android.view.View
import com.valroren.common.model.AssignDriverInfo
import com.valroren.framework.ext.gone
import com.valroren.framework.ext.visible

class SearchResultClickHandler(val owner: Any?, val kind: Int) : Function2<View, Int, Any?> {
	override fun invoke(view: View, position: Int): Any? = when (kind) {
		0 -> (owner as ControlRoomFragment).run {
			// getOrNull ignores a stale position instead of throwing.
			mAdapter.items.getOrNull(position)?.let { item ->
				ControlRoomSearchActivity.start(requireContext(), item, type)
			}
		}
		else -> {
			val activity = owner as ControlRoomSearchActivity
			// A non-driver item yields null, which hides both driver panels. Indexing with []
			// still requires the position to be in range.
			val info = activity.searchListAdapter.items[position] as? AssignDriverInfo
			activity.assignDriverInfo = info
			activity.selectedVehicle = null
			activity.setSearchMode(false)
			if (info == null) {
				activity.mBinding.lDriverInfo.gone()
				activity.mBinding.confirmDriverItem.root.gone()
			} else {
				activity.clearVehicleInfo()
				activity.mBinding.lDriverInfo.visible()
				activity.mBinding.confirmDriverItem.root.visible()
				activity.mBinding.tvNameValue.text = info.name
				activity.mBinding.tvPhoneValue.text = info.phone
				activity.mBinding.ivPucLabel.visibility = if (info.is_whitelist) View.VISIBLE else View.GONE
				// The night-driver icon shows only when is_temp_driver equals 1.
				activity.mBinding.ivNightDriver.visibility = if (info.is_temp_driver != 1) View.GONE else View.VISIBLE
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.tvNameValue, info.disabled)
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.tvPhoneValue, info.disabled)
			}
			// Vehicle fields are filled only for a selected driver. Without a default_vehicle,
			// each field gets null text, and all fields are coloured by the driver's disabled
			// flag.
			info?.apply {
				activity.mBinding.confirmDriverItem.tvCarNumber.text = default_vehicle?.plate_no
				activity.setPlateText(text = default_vehicle?.plate_no)
				activity.mBinding.confirmDriverItem.tvBrand.text = default_vehicle?.vehicle_mode?.brand_name
				activity.mBinding.confirmDriverItem.tvCarType.text = default_vehicle?.vehicle_mode?.serie_name
				activity.mBinding.confirmDriverItem.tvCarModel.text = default_vehicle?.use_type_name
				activity.mBinding.confirmDriverItem.tvVehicleChannelTypes.text = default_vehicle?.vehicle_channel_types?.joinToString(",")
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.confirmDriverItem.tvCarNumber, disabled)
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.confirmDriverItem.tvBrand, disabled)
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.confirmDriverItem.tvCarType, disabled)
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.confirmDriverItem.tvCarModel, disabled)
				ControlRoomSearchActivity.setTextColorByDisabled(activity.mBinding.confirmDriverItem.tvVehicleChannelTypes, disabled)
			}
			Unit
		}
	}
}
